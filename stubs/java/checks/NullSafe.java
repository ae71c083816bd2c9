// Adapter for R8's name of Kotlin's Intrinsics.areEqual: hands on to the Kotlin stdlib.
package checks;

public final class NullSafe {
    private NullSafe() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
