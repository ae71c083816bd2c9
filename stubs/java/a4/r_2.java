// R8's outline of Kotlin's throw of IllegalStateException with a message (the coroutine classes' bad-label branch).
package a4;

public final class r_2 {
    private r_2() {}

    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
