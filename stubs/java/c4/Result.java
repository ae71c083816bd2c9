// Adapter for R8's name of kotlin.Result: the value or a c4.h_2 failure; toResult hands it on as the real kotlin.Result.
package c4;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <T> kotlin.Result<T> toResult() {
        return (kotlin.Result<T>) ResultBox.box(this);
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof h_2 ? ((h_2) result).exception : null;
    }

    public static Throwable a(Object result) {
        return exceptionOf(result);
    }

    // Another of R8's names of kotlin.Result.Failure.
    public static class Failure extends h_2 {
        public Failure(Throwable exception) {
            super(exception);
        }
    }
}
