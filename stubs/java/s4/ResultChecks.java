// Adapter for another of R8's names of kotlin.ResultKt.throwOnFailure: hands on to s4.a_2.O.
package s4;

public final class ResultChecks {
    private ResultChecks() {}

    public static void checkNotNull(Object result) {
        a_2.O(result);
    }
}
