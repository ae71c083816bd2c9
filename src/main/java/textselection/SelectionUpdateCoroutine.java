/*
 * Coroutine body that, given a scope, hands three new blocks to z4.w_2.n: one o1_2 built from
 * manager and state, and two d0_2 blocks taking manager and state in opposite argument order, both
 * with isStartHandle. The value of the last call is returned.
 */
package textselection;

import c0.o1_2;

import textselection.d0_2;
import textselection.g0_2;

public final class SelectionUpdateCoroutine extends i4.i_2 implements p4.p_2 {
    public Object scope;
    public final g0_2 manager;
    public final p1.v_2 state;
    public final boolean isStartHandle;

    public SelectionUpdateCoroutine(g0_2 manager, p1.v_2 state, boolean isStartHandle, g4.d_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.state = state;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        z4.u_2 coroutineScope = (z4.u_2) obj;
        // e first copies the coroutine through l with the scope stored, then runs n on that copy,
        // so this instance's own scope field is left as it was.
        return ((SelectionUpdateCoroutine) l((g4.d_2) obj2, coroutineScope)).n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        SelectionUpdateCoroutine coroutine = new SelectionUpdateCoroutine(manager, state, isStartHandle, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object n(Object result) {
        s4.a_2.O(result);
        z4.u_2 coroutineScope = (z4.u_2) this.scope;
        p1.v_2 element = this.state;
        z4.w_2.n(coroutineScope, null, new o1_2(this.manager, element, null, 4), 1);
        z4.w_2.n(coroutineScope, null, new d0_2(element, this.manager, this.isStartHandle, null), 1);
        return z4.w_2.n(coroutineScope, null, new d0_2(this.manager, element, this.isStartHandle, null), 1);
    }
}
