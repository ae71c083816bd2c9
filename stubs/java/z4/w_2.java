// Adapter for R8's name of kotlinx.coroutines.BuildersKt (with CoroutineScopeKt and JobKt members): hands on to kotlinx.coroutines.
package z4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public class w_2 {
    w_2() {}

    // launch(context) { block }; mask bit 1 means the context was left to its default
    public static Job n(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, body(block));
    }

    public static Object c(Function2 block, g4.d_2 continuation) {
        return CoroutineScopeKt.coroutineScope(body(block), continuation);
    }

    public static void e(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static boolean m(kotlinx.coroutines.CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static Object t(CoroutineContext context, Function2 block, g4.d_2 continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, body(block), continuation);
    }

    // The block gets its scope as z4.u_2 and its continuation as g4.d_2, the types the app's coroutine classes cast to
    private static Function2 body(Function2 block) {
        return (scope, continuation) -> block.invoke(asScope(scope), g4.DelegatingContinuation.of((Continuation) continuation));
    }

    private static u_2 asScope(Object scope) {
        if (scope instanceof u_2) {
            return (u_2) scope;
        }
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) scope;
        // Unlike kotlinx.coroutines, which hands the block its coroutine, this gives a new scope
        // sharing only the context.
        return receiver::getCoroutineContext;
    }
}
