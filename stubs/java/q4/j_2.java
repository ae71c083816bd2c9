// Adapter for R8's name of kotlin.jvm.internal.Intrinsics: areEqual is a(first, second).
package q4;

public final class j_2 {
    private j_2() {}

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
