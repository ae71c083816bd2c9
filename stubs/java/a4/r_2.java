// Adapter for an R8 class of outlined throws; o is Kotlin's require failure (IllegalArgumentException).
package a4;

public final class r_2 {
    private r_2() {}

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }
}
