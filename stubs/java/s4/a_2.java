// Adapter for an R8 class that merged several library members; O is kotlin.ResultKt.throwOnFailure.
package s4;

public final class a_2 {
    private a_2() {}

    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (result instanceof c4.h_2) {
            a_2.<RuntimeException>rethrow(((c4.h_2) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
