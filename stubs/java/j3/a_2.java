// Stands for an R8 class of androidx.compose.foundation members: G is rememberScrollState, R Modifier.verticalScroll,
// p StateFlow.collectAsState.
package j3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    private a_2() {}

    /** rememberScrollState(): a headless screen shows all of itself, so its scroll position stays 0. */
    public static Object G(m0.s_2 composer) {
        return 0;
    }

    public static y0.r_2 R(y0.r_2 modifier, Object scrollState) {
        return modifier;
    }

    /** collectAsState(): a state that follows the flow, collected while the composition keeps it. */
    public static m0.f1_2 p(StateFlow<?> flow, m0.s_2 composer) {
        Object state = composer.P();
        if (state == m0.l_2.a) {
            state = m0.a0_2.q(flow.getValue());
            composer.k0(state);
        }
        m0.f1_2 target = (m0.f1_2) state;
        m0.a0_2.e(flow, composer, (scope, continuation) -> FlowKt.launchIn(FlowKt.onEach(flow, (value, next) -> {
            target.setValue(value);
            return kotlin.Unit.INSTANCE;
        }), (kotlinx.coroutines.CoroutineScope) scope));
        return target;
    }
}
