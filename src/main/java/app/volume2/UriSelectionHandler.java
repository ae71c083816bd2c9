/*
 * Handles picker results: g takes a persistable permission for each picked Uri, looks up a name
 * through the content resolver, and writes the results into uriState and nameState. Kind 0 takes a
 * single Uri, asks for read and write access (flags 3) and replaces both states. The other kinds
 * take a list of Uris, ask for read access only (flag 1), and pass the old and new values to
 * d4.m_2.w0. A name comes from the _display_name column, then from the last path segment, then
 * from the full Uri for kind 0 or "keyfile" for the list kinds.
 */
package app.volume2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * kind is fixed at construction, and every value other than 0 and 1 runs the same code as kind 1.
 */
public final class UriSelectionHandler implements p4.l_2 {
    public final int kind;
    public final Context context;
    public final MutableState uriState;
    public final MutableState nameState;

    public UriSelectionHandler(Context context, MutableState uriState, MutableState nameState, int kind) {
        this.kind = kind;
        this.context = context;
        this.uriState = uriState;
        this.nameState = nameState;
    }

    @Override
    public final Object g(Object picked) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) picked;
                // A null value leaves both states untouched and still returns Unit.
                if (uri != null) {
                    Context appContext = this.context;
                    // This call is not wrapped, so if taking read-write permission fails, the
                    // exception is thrown before uriState changes.
                    appContext.getContentResolver().takePersistableUriPermission(uri, 3);
                    // uriState is set before the name query, so if the query throws, uriState
                    // holds the new Uri while nameState keeps the old name.
                    this.uriState.setValue(uri);
                    String fileName = null;
                    Cursor nameCursor = appContext.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (nameCursor != null) {
                        try {
                            // moveToFirst is false for an empty result, which gives null and falls
                            // through to the fallbacks below.
                            fileName = nameCursor.moveToFirst() ? nameCursor.getString(0) : null;
                        } catch (Throwable th) {
                            // On an exception the cursor and throwable are passed to k1.v_2.p and
                            // the throwable propagates; the close below runs only on the normal
                            // path.
                            try {
                                throw th;
                            } finally {
                                k1.v_2.p(nameCursor, th);
                            }
                        }
                        nameCursor.close();
                    }
                    // Example: with no display name and no path segments, the name becomes
                    // uri.toString().
                    if (fileName == null) {
                        fileName = uri.getLastPathSegment();
                        if (fileName == null) {
                            fileName = uri.toString();
                        }
                    }
                    this.nameState.setValue(fileName);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Context context = this.context;
                List list = (List) picked;
                ArrayList names = new ArrayList();
                for (Uri uri : (List<Uri>) list) {
                    try {
                        // Unlike kind 0, a permission failure is ignored here, so the Uri is still
                        // kept and named.
                        context.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception unused) {
                    }
                    String keyfileName = null;
                    Cursor nameCursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (nameCursor != null) {
                        try {
                            keyfileName = nameCursor.moveToFirst() ? nameCursor.getString(0) : null;
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                k1.v_2.p(nameCursor, th);
                            }
                        }
                        nameCursor.close();
                    }
                    // The last fallback is the literal "keyfile", so several unnamed Uris all get
                    // that same name.
                    if (keyfileName == null) {
                        keyfileName = uri.getLastPathSegment();
                        if (keyfileName == null) {
                            keyfileName = "keyfile";
                        }
                    }
                    // names gets exactly one entry per picked Uri, in the same order as list.
                    names.add(keyfileName);
                }
                // Each state gets the result of d4.m_2.w0 applied to its current value and the new
                // entries; an empty pick still rewrites both.
                this.uriState.setValue(d4.m_2.w0((List) this.uriState.getValue(), list));
                this.nameState.setValue(d4.m_2.w0((List) this.nameState.getValue(), names));
                break;
            }
            default: {
                Context context2 = this.context;
                List list2 = (List) picked;
                // The same steps as kind 1, one Uri at a time.
                ArrayList names2 = new ArrayList();
                for (Uri uri2 : (List<Uri>) list2) {
                    try {
                        context2.getContentResolver().takePersistableUriPermission(uri2, 1);
                    } catch (Exception unused2) {
                    }
                    String keyfileName2 = null;
                    Cursor nameCursor2 = context2.getContentResolver().query(uri2, new String[]{"_display_name"}, null, null, null);
                    if (nameCursor2 != null) {
                        try {
                            keyfileName2 = nameCursor2.moveToFirst() ? nameCursor2.getString(0) : null;
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } finally {
                                k1.v_2.p(nameCursor2, th2);
                            }
                        }
                        nameCursor2.close();
                    }
                    if (keyfileName2 == null) {
                        keyfileName2 = uri2.getLastPathSegment();
                        if (keyfileName2 == null) {
                            keyfileName2 = "keyfile";
                        }
                    }
                    names2.add(keyfileName2);
                }
                // As in kind 1, uriState is updated first and nameState second, with matching
                // calls.
                this.uriState.setValue(d4.m_2.w0((List) this.uriState.getValue(), list2));
                this.nameState.setValue(d4.m_2.w0((List) this.nameState.getValue(), names2));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
