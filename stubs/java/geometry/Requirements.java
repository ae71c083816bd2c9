// Stand-in for Compose ui-graphics' throwIllegalArgumentException (a failed requirement).
package geometry;

public final class Requirements {
    private Requirements() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
