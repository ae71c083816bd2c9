// Adapter for another of R8's names of kotlin.ResultKt.throwOnFailure: hands on to s4.a_2.O.
package checks;

public final class Checks {
    private Checks() {}

    public static void throwOnFailure(Object result) {
        s4.a_2.O(result);
    }
}
