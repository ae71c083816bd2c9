/*
 * Dispatches the two-argument call e(obj, obj2) to one of eighteen branches, chosen by the kind
 * value fixed at construction. captured and extra supply the objects each branch casts to its own
 * expected types. All three fields are final, so an instance always runs the same branch. Most
 * branches treat obj as an s_2 and obj2 as a Number and return Unit.INSTANCE; case 13 instead
 * returns the m0_2 produced by the p_2 in extra. Several branches compare the value returned by
 * P() with the marker m0.l_2.a and, when they are equal, build a replacement and pass it to k0.
 */
package app.contentcapture;

import app.contentcapture.h_2;

import c0.h2_2;

import c2.n_2;

import kotlin.Unit;

import g0.g0_2;

import j0.t_2;

import java.util.ArrayList;
import java.util.Arrays;

import k1.v_2;

import m0.a0_2;
import m0.a1_2;
import m0.f1_2;
import m0.s_2;

import p4.l_2;
import p4.p_2;
import p4.q_2;

import q4.k_2;

import r.b1_2;
import r.r0_2;

import t.d0_2;
import t.h0;
import t.i0_2;
import t.j0_2;

import t1.c1_2;
import t1.g1_2;
import t1.l0_2;
import t1.m0_2;

import u2.w_2;

import v.u_2;

import v1.e1_2;
import v1.q1_2;
import v1.z_2;

import w1.i2_2;

import y0.o_2;
import y0.r_2;

public final class ComposeLambda extends k_2 implements p_2 {
    /**
     * Selects the branch in e: values 0 to 16 have explicit cases, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Cast differently in each branch; a value of the wrong type for the chosen kind fails with
     * ClassCastException inside e, not at construction.
     */
    public final Object captured;
    public final Object extra;

    /**
     * Fixes kind to 6; the callback must also be a k_2, or the cast below throws at construction.
     */
    public ComposeLambda(l_2 callback, q.a_2 target) {
        super(2);
        kind = 6;
        captured = target;
        extra = (k_2) callback;
    }

    /**
     * The first argument is never read, so this behaves exactly like the three-argument
     * constructor.
     */
    public ComposeLambda(int ignored, int kind, Object captured, Object extra) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    public ComposeLambda(int kind, Object captured, Object extra) {
        super(2);
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int selector = kind;
        o_2 modifier = o_2.d;
        a1_2 empty = m0.l_2.a;
        // Starts true, and only case 12 may set it to false.
        boolean found = true;
        Unit unit = Unit.INSTANCE;
        Object extraValue = extra;
        Object capturedValue = captured;
        switch (selector) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                n_2 node = (n_2) obj2;
                h_2 owner = (h_2) extraValue;
                // Only when b.b on the captured i2_2 returns false for node.g are l and k.x called
                // on the owner; either way Unit is returned.
                if (!((i2_2) capturedValue).b.b(node.g)) {
                    owner.l(intValue, node);
                    owner.k.x(unit);
                }
                return unit;
            }
            case 1: {
                s_2 composer = (s_2) obj;
                // Tests the low two bits of obj2: only when they equal 2 (for example 6 & 3 = 2)
                // and E() returns true is V() called and the body skipped; with low bits 3 or 1
                // the body always runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    // Builds the modifier from o_2.d, wrapped first by b_2.a with t_2.c and t_2.d,
                    // then by a_2.d with the captured d0_2.
                    r_2 paddedModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.a(modifier, t_2.c, t_2.d), (d0_2) capturedValue);
                    d0.i_2 arrangement = t.i_2.d;
                    y0.i_2 alignment = y0.c_2.n;
                    q_2 content = (q_2) extraValue;
                    i0_2 measurePolicy = h0.a(arrangement, alignment, composer, 54);
                    int compositeHash = a0_2.m(composer);
                    u0.h_2 localScope = composer.l();
                    r_2 resolvedModifier = y0.a_2.c(composer, paddedModifier);
                    v1.h_2.c.getClass();
                    z_2 nodeFactory = v1.g_2.b;
                    // After d0, k(nodeFactory) is called when the S field is set and n0 otherwise;
                    // the setters that follow run in the same order in case 11.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    a0_2.v(measurePolicy, composer, v1.g_2.e);
                    a0_2.v(localScope, composer, v1.g_2.d);
                    v1.f_2 hashSetter = v1.g_2.f;
                    // The hash goes through h2_2.m when S is set or when q4.j_2.a returns false
                    // for the value from P().
                    if (composer.S || !q4.j_2.a(composer.P(), compositeHash)) {
                        h2_2.m(compositeHash, composer, compositeHash, hashSetter);
                    }
                    a0_2.v(resolvedModifier, composer, v1.g_2.c);
                    // Runs the q_2 from extra with j0_2.a and flag 6, then calls q(true), matching
                    // the earlier d0 call.
                    content.c(j0_2.a, composer, 6);
                    composer.q(true);
                }
                return unit;
            }
            case 2: {
                s_2 composer = (s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    ((q_2) capturedValue).c((ArrayList) extraValue, composer, 0);
                }
                return unit;
            }
            case 3: {
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // The int from obj2 is discarded; the flags passed on come from a0_2.y, with 1 in
                // cases 3, 4, 10 and 16, 385 in case 5 and 7 in the default.
                v_2.a((r_2) capturedValue, (l_2) extraValue, composer, a0_2.y(1));
                return unit;
            }
            case 4: {
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                ((q.e_2) capturedValue).a((q.a_2) extraValue, composer, a0_2.y(1));
                return unit;
            }
            case 5: {
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                q.k_2.a((q.a_2) capturedValue, (u0.d_2) extraValue, composer, a0_2.y(385));
                return unit;
            }
            case 6: {
                s_2 composer = (s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    q.a_2 target = (q.a_2) capturedValue;
                    // Wraps a new g0_2 of the callback and target in u0.i_2.d under the fixed key
                    // 1156688164, then hands it to q.k_2.a with flag 384; case 5 calls the same
                    // function with its own u0.d_2 and 385.
                    q.k_2.a(target, u0.i_2.d(1156688164, new g0_2((l_2) (k_2) extraValue, target), composer), composer, 384);
                }
                return unit;
            }
            case 7: {
                p1.r_2 coordinates = (p1.r_2) obj;
                // The long field a is taken from obj2 and rewrapped in r.p_2 for the listener.
                long offset = ((e1.b_2) obj2).a;
                v_2.h((q1.d_2) capturedValue, coordinates);
                b5.p_2 listener = ((b1_2) extraValue).x;
                // When x is null, only v_2.h runs and no r.p_2 is created.
                if (listener != null) {
                    listener.x(new r.p_2(offset));
                }
                return unit;
            }
            case 8: {
                float floatValue = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                q4.q_2 ref = (q4.q_2) capturedValue;
                float previous = ref.d;
                // The r0_2 receives the delta and its result is added back; with previous 2.0 and
                // floatValue 5.0 it gets 3.0, and ref.d becomes that result plus 2.0. The second
                // float is read and ignored.
                ref.d = ((r0_2) extraValue).a(floatValue - previous) + previous;
                return unit;
            }
            case 9: {
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // S receives the low bit of obj2 and whether its low two bits differ from 2: for
                // intValue 2 that is (0, false), for 3 it is (1, true).
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Boolean value = (Boolean) ((t1.a0_2) capturedValue).f.getValue();
                    // Unboxing throws NullPointerException if the stored value is null.
                    boolean booleanValue = value;
                    p_2 content = (p_2) extraValue;
                    composer.c0(value);
                    boolean changed = composer.g(booleanValue);
                    // When true, the p_2 runs with flag 0; when false, n is called with the result
                    // of g instead.
                    if (booleanValue) {
                        content.e(composer, 0);
                    } else {
                        composer.n(changed);
                    }
                    composer.v();
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                c1_2.b((r_2) capturedValue, (p_2) extraValue, composer, a0_2.y(1));
                return unit;
            }
            case 11: {
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                w_2 view = (w_2) capturedValue;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    Object cachedBlock = composer.P();
                    // On the first pass P() returns the marker, so u2.c_2.i is passed to k0; later
                    // passes use the object P() returns.
                    if (cachedBlock == empty) {
                        cachedBlock = u2.c_2.i;
                        composer.k0(cachedBlock);
                    }
                    r_2 blockModifier = c2.k_2.a(modifier, false, (l_2) cachedBlock);
                    boolean viewChanged = composer.h(view);
                    Object cachedCallback = composer.P();
                    // A new u2.h_2 is built when h(view) returns true or when P() returned the
                    // marker.
                    if (viewChanged || cachedCallback == empty) {
                        cachedCallback = new u2.h_2(view, 1);
                        composer.k0(cachedCallback);
                    }
                    r_2 positionedModifier = androidx.compose.ui.layout.a_2.e(blockModifier, (l_2) cachedCallback);
                    float alpha;
                    // alpha is 1 when the view can calculate its position and 0 otherwise; only 0
                    // adds the a_2.c wrapper, with mask 520187.
                    if (view.getCanCalculatePosition()) {
                        alpha = 1.0F;
                    } else {
                        alpha = 0.0F;
                    }
                    if (alpha != 1.0F) {
                        positionedModifier = androidx.compose.ui.graphics.a_2.c(positionedModifier, alpha, null, 520187);
                    }
                    // Read from the f1_2 each time this branch runs, so a new value there is used
                    // on the next run.
                    p_2 value = (p_2) ((f1_2) extraValue).getValue();
                    Object cachedPolicy = composer.P();
                    if (cachedPolicy == empty) {
                        cachedPolicy = u2.e_2.c;
                        composer.k0(cachedPolicy);
                    }
                    l0_2 measurePolicy = (l0_2) cachedPolicy;
                    // Unlike case 1, the hash comes from Long.hashCode of the T field rather than
                    // from a0_2.m.
                    int hashCode = Long.hashCode(composer.T);
                    u0.h_2 localScope = composer.l();
                    r_2 resolvedModifier = y0.a_2.c(composer, positionedModifier);
                    v1.h_2.c.getClass();
                    z_2 nodeFactory = v1.g_2.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    a0_2.v(measurePolicy, composer, v1.g_2.e);
                    a0_2.v(localScope, composer, v1.g_2.d);
                    v1.f_2 hashSetter = v1.g_2.f;
                    if (composer.S || !q4.j_2.a(composer.P(), hashCode)) {
                        h2_2.m(hashCode, composer, hashCode, hashSetter);
                    }
                    a0_2.v(resolvedModifier, composer, v1.g_2.c);
                    value.e(composer, 0);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                v.q_2 provider = (v.q_2) capturedValue;
                v.p_2 holder = (v.p_2) extraValue;
                Object key = holder.a;
                if ((intValue & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    u.i_2 items = (u.i_2) provider.b.a();
                    int index = holder.c;
                    // The index cached in holder.c is kept only if it is below items.c() and the
                    // entry there equals the key; otherwise items.d.b searches for it. For
                    // example, if the key moved from 4 to 2, the check at 4 fails, the search
                    // returns 2, and holder.c becomes 2.
                    if (index >= items.c() || !items.d(index).equals(key)) {
                        index = items.d.b(key);
                        // A miss (-1) leaves holder.c unchanged.
                        if (index != -1) {
                            holder.c = index;
                        }
                    }
                    if (index == -1) {
                        found = false;
                    }
                    composer.c0(found);
                    boolean changed = composer.g(found);
                    // Each a0 call here is followed by a q(false): the inner one only on the found
                    // path, the outer one after the if.
                    composer.a0(-869707859);
                    if (found) {
                        composer.a0(-2120167269);
                        v_2.g(items, provider.a, index, key, composer, 0);
                        composer.q(false);
                    } else {
                        composer.n(changed);
                    }
                    composer.q(false);
                    composer.v();
                    boolean holderChanged = composer.h(holder);
                    Object cachedEffect = composer.P();
                    // The b1.f_2 is rebuilt when h(holder) returns true or when P() returned the
                    // marker, then passed to a0_2.c together with the key.
                    if (holderChanged || cachedEffect == empty) {
                        cachedEffect = new b1.f_2(23, holder);
                        composer.k0(cachedEffect);
                    }
                    a0_2.c(key, (l_2) cachedEffect, composer);
                }
                return unit;
            }
            case 13: {
                g1_2 scope = (g1_2) obj;
                long constraintsValue = ((r2.a_2) obj2).a;
                // Pairs the captured v.q_2 with the scope from obj, and rewraps the constraints
                // long in a new r2.a_2 before calling the p_2; its result is cast to m0_2 and
                // returned.
                u_2 measureScope = new u_2((v.q_2) capturedValue, scope);
                return (m0_2) ((p_2) extraValue).e(measureScope, new r2.a_2(constraintsValue));
            }
            case 14: {
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                v.h0 state = (v.h0) capturedValue;
                if ((intValue & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    composer.a0(1967008021);
                    // Empty, so copyOf passes a zero-length array.
                    Object[] inputs = new Object[0];
                    Object cachedFactory = composer.P();
                    if (cachedFactory == empty) {
                        cachedFactory = new c.b_2(6);
                        composer.k0(cachedFactory);
                    }
                    p4.a_2 factory = (p4.a_2) cachedFactory;
                    v0.e_2 saveableHolder = (v0.e_2) v0.l_2.c(Arrays.copyOf(inputs, 0), v0.e_2.h, factory, composer, 3456, 0);
                    // f is set before the holder is stored in state.e, so the u0.d_2 called next
                    // receives the state with f already filled.
                    saveableHolder.f = (v0.f_2) composer.j(v0.h_2.a);
                    composer.q(false);
                    state.e.setValue(saveableHolder);
                    ((u0.d_2) extraValue).c(state, composer, 0);
                }
                return unit;
            }
            case 15: {
                f1.q_2 measurable = (f1.q_2) obj;
                i1.b_2 constraints = (i1.b_2) obj2;
                v1.f1_2 coordinator = (v1.f1_2) capturedValue;
                v1.g0_2 layoutNode = coordinator.r;
                // When J() returns true, the measurable and constraints are stored on the
                // coordinator before the observer's a call, and K is set false; otherwise nothing
                // is stored and K becomes true.
                if (layoutNode.J()) {
                    coordinator.H = measurable;
                    coordinator.G = constraints;
                    q1_2 snapshotObserver = ((w1.v_2) v1.j0_2.a(layoutNode)).getSnapshotObserver();
                    f1.i0_2 sharedDefault = v1.f1_2.M;
                    snapshotObserver.a(coordinator, v1.d_2.h, (e1_2) extraValue);
                    coordinator.K = false;
                } else {
                    coordinator.K = true;
                }
                return unit;
            }
            case 16: {
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                w1.m0_2.a((w1.v_2) capturedValue, (p_2) extraValue, composer, a0_2.y(1));
                return unit;
            }
            default: {
                // Reached for any kind outside 0 to 16; captured is cast to z.r_2 and extra to
                // u0.d_2.
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                ((z.r_2) capturedValue).a((u0.d_2) extraValue, composer, a0_2.y(7));
                return unit;
            }
        }
    }
}
