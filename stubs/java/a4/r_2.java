// R8's outlines of Kotlin's throws with a message: o is require's IllegalArgumentException (DocumentCache),
// p the IllegalStateException of the coroutine classes' bad-label branch.
package a4;

public final class r_2 {
    private r_2() {}

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
