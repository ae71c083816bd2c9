/*
 * Runs a click action whose behavior is chosen by kind, and the meaning of target and of the three
 * states changes with it. Kind 0 opens the volume's root directory in a files app and reports
 * problems through message and flag. Any other kind copies the path in volumeId into a FileEntry
 * stored in message, sets flag to false, resets volumeId to "/" and calls k0(null) on the target.
 */
package app.volume2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.volume.FileEntry;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class OpenFilesAppAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final MutableState volumeId;
    public final MutableState message;
    public final MutableState flag;

    public OpenFilesAppAction(Object target, MutableState volumeId, MutableState message, MutableState flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.volumeId = volumeId;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState flag = this.flag;
        MutableState message = this.message;
        MutableState volumeId = this.volumeId;
        switch (kind) {
            case 0:
                Context context = (Context) this.target;
                try {
                    String id = (String) volumeId.getValue();
                    // The root id is the fixed prefix followed by the decimal hash, so a hashCode
                    // of 42 gives prefix+"42" and document id prefix+"42:/"; a null id puts the
                    // text null after the prefix.
                    String rootId = "veracrypt_" + (id != null ? Integer.valueOf(id.hashCode()) : null);
                    String documentId = rootId.concat(":/");
                    DocumentsContract.buildRootUri("com.solbelio.documents", rootId);
                    Uri documentUri = DocumentsContract.buildDocumentUri("com.solbelio.documents", documentId);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(documentUri, "vnd.android.document/directory");
                    // Flag value 3 grants both read and write URI permission to the receiving app.
                    intent.addFlags(3);
                    // When no activity handles VIEW for this directory type, the fallback opens
                    // the system tree picker at the same URI and tells the user where to look.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        treeIntent.putExtra("android.provider.extra.INITIAL_URI", documentUri);
                        context.startActivity(treeIntent);
                        message.setValue("Look for 'VeraCrypt Volume' in the sidebar (\u2630 menu)");
                        AppScreens.setStatusColor(flag, f1.h0.d(4280391411L));
                    }
                } catch (Exception e) {
                    // Any exception, such as ActivityNotFoundException from either startActivity
                    // call, becomes an error message with the error color.
                    message.setValue("Could not open Files app: " + e.getMessage());
                    AppScreens.setStatusColor(flag, f1.s_2.e);
                }
                return Unit.INSTANCE;

            default:
                c.g_2 launcher = (c.g_2) this.target;
                String name = y4.f_2.q0((String) volumeId.getValue(), '/');
                // In this branch message holds a FileEntry and flag a Boolean, not a status text
                // and a color.
                FileEntry fileEntry = new FileEntry(name, (String) volumeId.getValue(), System.currentTimeMillis(), 96);
                message.setValue(fileEntry);
                Boolean bool = Boolean.FALSE;
                flag.setValue(bool);
                // volumeId is reset only after its old value has been copied into the FileEntry.
                volumeId.setValue("/");
                launcher.k0(null);
                return Unit.INSTANCE;
        }
    }
}
