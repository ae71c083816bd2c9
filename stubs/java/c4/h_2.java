// Adapter for R8's name of kotlin.Result.Failure: the app's one Result failure (its other names extend it).
package c4;

import java.io.Serializable;

public class h_2 implements Serializable {
    public final Throwable exception;

    public h_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
