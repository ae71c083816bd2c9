/*
 * Reacts to a tap on one list entry. A directory becomes the new current path. A file is stored as
 * the selection, the dialog flag is cleared, the path returns to "/", and navigator.k0 is called
 * with null.
 */
package app.volume2;

import app.volume.FileEntry;

import kotlin.Unit;

import m0.f1_2;

import p4.a_2;

public final class FileItemClickHandler implements a_2 {
    public final FileEntry item;
    public final c.g_2 navigator;
    public final f1_2 currentPath;
    public final f1_2 selectedEntry;
    public final f1_2 dialogOpen;

    public FileItemClickHandler(FileEntry item, c.g_2 navigator, f1_2 currentPath, f1_2 selectedEntry, f1_2 dialogOpen) {
        this.item = item;
        this.navigator = navigator;
        this.currentPath = currentPath;
        this.selectedEntry = selectedEntry;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object a() {
        FileEntry fileEntry = this.item;
        // A directory only changes currentPath; selectedEntry, dialogOpen and the navigator are
        // left untouched.
        if (fileEntry.isDirectory) {
            currentPath.setValue(fileEntry.path);
        } else {
            selectedEntry.setValue(fileEntry);
            dialogOpen.setValue(false);
            currentPath.setValue("/");
            navigator.k0(null);
        }

        return Unit.INSTANCE;
    }
}
