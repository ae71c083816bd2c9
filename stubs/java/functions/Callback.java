// Adapter for R8's name of kotlin.jvm.functions.Function1<Long, Unit> as a progress callback: onProgress is invoke.
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Callback extends Function1<Long, Unit> {
    default void onProgress(long written) {
        invoke(written);
    }
}
