// Stand-in for Compose runtime's Snapshot companion helpers (R8's w0.r_2) as TextFieldCursorNavigator uses them
// (withoutReadObservation): the headless Compose stand-in makes no snapshot current, so d() (the current thread's
// snapshot) is none, g makes none current and j has none to restore.
package w0;

public final class r_2 {
    private r_2() {}

    public static f_2 d() {
        return null;
    }

    public static f_2 g(f_2 snapshot) {
        return null;
    }

    public static void j(f_2 snapshot, f_2 previous, p4.l_2 observer) {
    }
}
