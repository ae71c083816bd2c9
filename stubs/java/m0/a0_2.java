// Stands for an R8 class of androidx.compose.runtime top-level functions: mutableStateOf (q), rememberCoroutineScope's
// scope (j), LaunchedEffect (e), Updater.set (v), currentCompositeKeyHash (m) and updateChangedFlags (y).
package m0;

import androidx.compose.runtime.RememberObserver;
import compose.host.ComposeHost;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class a0_2 {
    private a0_2() {}

    /** mutableStateOf(value): a state whose write composes its host again. */
    public static f1_2 q(Object value) {
        return new SnapshotMutableStateImpl(s_2.current != null ? s_2.current.host : null, value);
    }

    /** rememberCoroutineScope()'s scope: on the host's main-looper context, cancelled when the composition forgets it. */
    public static z4.u_2 j(s_2 composer) {
        return new CompositionScope(composer.host);
    }

    /** LaunchedEffect(key, block): launches block when first composed and again, after a cancel, when key changes. */
    public static void e(Object key, s_2 composer, kotlin.jvm.functions.Function2 block) {
        boolean changed = composer.f(key);
        Object effect = composer.P();
        if (changed || effect == l_2.a) {
            composer.k0(new LaunchedEffectImpl(composer.host, block));
        }
    }

    /** Updater.set(value, setter): applies the setter to the node being composed. */
    public static void v(Object value, s_2 composer, v1.f_2 setter) {
        setter.e(composer.node(), value);
    }

    public static int m(s_2 composer) {
        return Long.hashCode(composer.T);
    }

    /** updateChangedFlags(flags). */
    public static int y(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return flags & 0xc9249249 | low | high >> 1 | low << 1 & high;
    }

    private static final class CompositionScope implements z4.u_2, RememberObserver {
        private final CoroutineContext context;

        CompositionScope(ComposeHost host) {
            context = host.effectContext.plus(JobKt.Job(JobKt.getJob(host.effectContext)));
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onRemembered() {}

        @Override
        public void onForgotten() {
            JobKt.cancel(context, null);
        }

        @Override
        public void onAbandoned() {}
    }

    private static final class LaunchedEffectImpl implements RememberObserver {
        private final ComposeHost host;
        private final kotlin.jvm.functions.Function2 block;
        private Job job;

        LaunchedEffectImpl(ComposeHost host, kotlin.jvm.functions.Function2 block) {
            this.host = host;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(host.effectContext), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }

        @Override
        public void onAbandoned() {}
    }

    /** DisposableEffect(key, effect) (ComposeLambda): not stood in. */
    public static void c(Object key, p4.l_2 effect, s_2 composer) {
        throw new UnsupportedOperationException("DisposableEffect is not stood in");
    }
}
