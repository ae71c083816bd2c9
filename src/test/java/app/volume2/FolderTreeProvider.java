/*
 * Serves a directory under root as a document provider for tests, where document IDs are paths
 * relative to root, so "Download/report.txt" maps to root/Download/report.txt. call creates
 * documents under a parent, openFile opens the mapped file after running the onOpen hook, and
 * query returns a document's name and size or, for a children URI, one row per entry. root and
 * onOpen are static and set by tests before the provider is registered.
 */
package app.volume2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test stand-in for a picked folder or file: a document tree over a directory, serving createDocument (a taken name
 * gets a number, as on a device), openFile, a document's name and size, and a folder's children.
 */
public class FolderTreeProvider extends ContentProvider {
    static final String AUTHORITY = "test.tree";
    /**
     * Directory that every document ID resolves against; tests set it before registering the
     * provider.
     */
    static File root;
    /** Runs as each document is opened, on the opening thread: a test counts or holds the copies there. */
    static Runnable onOpen = () -> { };

    /** The picked folder: the directory "picked" below root. */
    static Uri treeUri() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "picked");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method argument is ignored, so every call is handled as document creation from the
        // parent URI and display name in extras.
        Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String name = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        String docId = name;
        // A taken name gets " (1)", " (2)" and so on appended until free; for example with
        // picked/Docs present a new Docs becomes picked/Docs (1).
        for (int number = 1; new File(root, docId).exists(); number++) {
            docId = name + " (" + number + ")";
        }
        File file = new File(root, docId);
        // Only folders are made here; a file is left to openFile, whose write modes create it.
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE))) {
            file.mkdir();
        }
        Bundle out = new Bundle();
        out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, docId));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        onOpen.run();
        // parseMode turns a mode string such as "r" or "w" into open flags for the mapped file.
        return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = new File(root, DocumentsContract.getDocumentId(uri));
        MatrixCursor cursor = new MatrixCursor(projection);
        // Children URIs end in /children; each directory entry becomes a row with its ID, name,
        // size and a directory or octet-stream type.
        if (uri.getPath().endsWith("/children")) {
            for (File child : file.listFiles()) {
                cursor.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.getDocumentId(uri) + "/" + child.getName())
                        .add(OpenableColumns.DISPLAY_NAME, child.getName()).add(OpenableColumns.SIZE, child.length())
                        .add(DocumentsContract.Document.COLUMN_MIME_TYPE, child.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream");
            }
            return cursor;
        }
        // Any other URI gets a single row with the document's name and size.
        cursor.newRow().add(OpenableColumns.DISPLAY_NAME, file.getName()).add(OpenableColumns.SIZE, file.length());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
