// Adapter: another of R8's names of kotlin.Result.Failure; the same failure as c4.h_2.
package c4;

public class Failure extends h_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
