// Adapter for another of R8's names of Kotlin's Intrinsics.areEqual: hands on to the Kotlin stdlib.
package intrinsics;

public final class NullSafe {
    private NullSafe() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
