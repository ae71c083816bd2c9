// Adapter: another of R8's names of kotlin.Result.Failure; the same failure as c4.Result.Failure and c4.h_2.
package c4;

public class Failure extends Result.Failure {
    public Failure(Throwable exception) {
        super(exception);
    }
}
