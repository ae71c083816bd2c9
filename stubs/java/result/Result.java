// Adapter for another of R8's names of kotlin.Result: exceptionOrNull hands on to c4.Result.
package result;

public final class Result {
    private Result() {}

    public static Throwable exceptionOrNull(Object result) {
        return c4.Result.exceptionOf(result);
    }
}
