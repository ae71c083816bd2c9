/*
 * Zero-argument callback whose two Object fields change role with kind. Kind 0 feeds the File in
 * payload to the function in target, kind 1 stores the File in payload into the state in target,
 * and other kinds store a FileEntry's path into the state held in payload.
 */
package app.volume2;

import app.volume.FileEntry;

import java.io.File;

public final class FileUpdateAction implements p4.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Shortcut for kind 1: payload is the File and target is the state.
     */
    public FileUpdateAction(File file, m0.f1_2 state) {
        this.kind = 1;
        this.payload = file;
        this.target = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    p4.l_2 callback = (p4.l_2) this.target;
                    File file = (File) this.payload;
                    file.getClass();
                    callback.g(file);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                ((m0.f1_2) this.target).setValue((File) this.payload);
                return kotlin.Unit.INSTANCE;
            // Roles are swapped here: payload is the state and target is the FileEntry.
            default:
                ((m0.f1_2) this.payload).setValue(((FileEntry) this.target).path);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The caller must match target and payload to kind as above; a mismatch fails with
     * ClassCastException when a runs.
     */
    public FileUpdateAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
