// Stand-in for Compose ui's throwIllegalStateException (a failed precondition).
package diagnostics;

public final class Assertions {
    private Assertions() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
