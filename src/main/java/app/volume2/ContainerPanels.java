/*
 * Jetpack Compose content lambdas for the container screens, one per kind, all reading one
 * observable state holder whose value type depends on kind: a File for kinds 0 and 1, a Boolean
 * for kind 2 and the default, a String for kind 3. Every branch casts the three arguments to a
 * layout scope, a composer and an Int of change flags. It emits its UI only when composer.S
 * accepts those flags, and otherwise it calls composer.V. Kind 1 also attaches a remembered action
 * that replaces the File with its parent.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import c0.h2_2;

import j0.g2_2;
import j0.i2_2;
import j0.r3_2;
import j0.t3_2;
import j0.u3_2;

import java.io.File;
import java.util.ArrayList;

public final class ContainerPanels implements p4.q_2 {
    public final int kind;
    public final m0.f1_2 state;

    public ContainerPanels(m0.f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        // Starting modifier for every size, width and padding call below.
        y0.o_2 modifier = y0.o_2.d;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        m0.f1_2 state = this.state;
        switch (kind) {
            case 0:
                {
                    t.j0_2 rowScope = (t.j0_2) scope;
                    m0.s_2 composer = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass on the cast scope throws NullPointerException for a null scope,
                    // before anything is emitted.
                    rowScope.getClass();
                    // Worked example of the emit test: changed = 16 gives 16 & 0x11 = 16, so the
                    // second argument is false; changed = 17 gives 17, so it is true. When S
                    // returns false, the else branch calls V and nothing is emitted.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        // The state must hold a non-null File here; for a file named notes.txt the
                        // label reads Copy "notes.txt", quotes included.
                        String str = "Copy \"" + ((File) state.getValue()).getName() + "\"";
                        r3_2.b(str, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    u.b_2 itemScope = (u.b_2) scope;
                    m0.s_2 composer2 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    if (composer2.S(changed & 1, (changed & 0x11) != 16)) {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.a;
                        // The go-up action is built only when P returns the m0.l_2.a marker, and
                        // is then passed to k0; on later passes P returns that same object, so the
                        // handler keeps its identity.
                        Object goUpAction = composer2.P();
                        if (goUpAction == m0.l_2.a) {
                            goUpAction = new StateResetAction(state, 0);
                            composer2.k0(goUpAction);
                        }
                        // The go-up action is passed with the fill-max-size element to
                        // androidx.compose.foundation.a_2.d, and that result becomes the row's
                        // modifier, so the action is tied to the whole row rather than to the
                        // icon.
                        y0.r_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.d(fillMaxSize,
                                false, null, (p4.a_2) goUpAction, 7), 0.0F, 10, 1);
                        y0.i_2 alignment = y0.c_2.n;
                        t.i0_2 measurePolicy = t.h0.a(t.i_2.a, alignment, composer2, 48);
                        // Row node setup runs in a fixed order: the hash from composer2.T, the
                        // local map and the materialized modifier are read first; composer2.k gets
                        // nodeFactory when composer2.S is true, else n0 is called; then measure
                        // policy, local map, hash and modifier are written through the v1.g_2
                        // setters.
                        int hashCode = Long.hashCode(composer2.T);
                        u0.h_2 localMap = composer2.l();
                        y0.r_2 materialized = y0.a_2.c(composer2, rowModifier);
                        v1.h_2.c.getClass();
                        v1.z_2 nodeFactory = v1.g_2.b;
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.n0();
                        }
                        m0.a0_2.v(measurePolicy, composer2, v1.g_2.e);
                        m0.a0_2.v(localMap, composer2, v1.g_2.d);
                        v1.f_2 setCompositeKeyHash = v1.g_2.f;
                        // The hash is written only when S is set or the value from P no longer
                        // equals hashCode, so an unchanged key costs no write.
                        if (composer2.S || !q4.j_2.a(composer2.P(), hashCode)) {
                            h2_2.m(hashCode, composer2, hashCode, setCompositeKeyHash);
                        }
                        m0.a0_2.v(materialized, composer2, v1.g_2.c);
                        // Builds the back arrow icon once and caches it.
                        k1.e_2 arrowIcon = n1.c_2.d;
                        if (arrowIcon == null) {
                            k1.d_2 builder = new k1.d_2("Filled.ArrowBack");
                            int fillType = k1.b0_2.a;
                            f1.m0_2 fill = new f1.m0_2(f1.s_2.b);
                            k1.f_2 path = new k1.f_2();
                            path.f(20.0F, 11.0F);
                            k1.k_2 horizontalLine = new k1.k_2(7.83F);
                            ArrayList nodes = path.d;
                            nodes.add(horizontalLine);
                            path.e(5.59F, -5.59F);
                            path.d(12.0F, 4.0F);
                            path.e(-8.0F, 8.0F);
                            path.e(8.0F, 8.0F);
                            path.e(1.41F, -1.41F);
                            path.d(7.83F, 13.0F);
                            nodes.add(new k1.k_2(20.0F));
                            path.h(-2.0F);
                            path.a();
                            k1.d_2.a(builder, nodes, fill);
                            arrowIcon = builder.b();
                            // Kept in the static n1.c_2.d, so later calls skip the path building
                            // for as long as that field stays non-null.
                            n1.c_2.d = arrowIcon;
                        }
                        // The icon is drawn at size 20 in a fixed color and labelled "Go up".
                        j0.e1_2.a(arrowIcon, "Go up", androidx.compose.foundation.layout.b_2.g(modifier, 20), f1.h0.d(4279592384L),
                                composer2, 3504, 0);
                        // Gap of 8 between the arrow and the label.
                        t.c_2.a(composer2, androidx.compose.foundation.layout.b_2.k(modifier, 8));
                        // ".." is the usual parent-directory entry; its style is k from the theme
                        // typography read through u3_2.a.
                        r3_2.b("..", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((t3_2) composer2.j(u3_2.a)).k, composer2, 6, 0, 65534);
                        // q(true) ends the block opened by d0, so the i2_2.d call below falls
                        // outside the row.
                        composer2.q(true);
                        i2_2.d(null, 0.0F, 0L, composer2, 0, 7);
                    } else {
                        composer2.V();
                    }
                    return unit;
                }
            case 2:
                {
                    t.j0_2 rowScope2 = (t.j0_2) scope;
                    m0.s_2 composer3 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope2.getClass();
                    if (composer3.S(changed & 1, (changed & 0x11) != 16)) {
                        // A null value would throw on unboxing; when true, an element from g2_2.a
                        // sized 24 and colored from the j0.p0_2.a local, plus a gap of 8, precedes
                        // the label.
                        if ((Boolean) state.getValue()) {
                            // Each branch passes a0 its own key and both then reach the single
                            // q(false) below, so the call pairing is the same whichever branch
                            // runs.
                            composer3.a0(-1187028611);
                            g2_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 24), ((j0.n0_2) composer3.j(j0.p0_2.a)).b,
                                    0.0F, 0L, 0, composer3, 6, 28);
                            t.c_2.a(composer3, androidx.compose.foundation.layout.b_2.k(modifier, 8));
                        } else {
                            composer3.a0(-1233838890);
                        }
                        composer3.q(false);
                        // The label follows the same Boolean: true shows "Creating...", false
                        // shows "Create Container".
                        r3_2.b(((Boolean) state.getValue()).booleanValue() ? "Creating..." : "Create Container", null, 0L,
                                0L, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    } else {
                        composer3.V();
                    }
                    return unit;
                }
            case 3:
                {
                    t.q_2 columnScope = (t.q_2) scope;
                    m0.s_2 composer4 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    if (composer4.S(changed & 1, (changed & 0x11) != 16)) {
                        // The state must hold a String; it is shown with 16 passed to a_2.e on its
                        // modifier.
                        r3_2.b((String) state.getValue(), androidx.compose.foundation.layout.a_2.e(modifier, 16), 0L, 0L, 0L, 0L,
                                0, false, 0, 0, null, composer4, 48, 0, 131068);
                    } else {
                        composer4.V();
                    }
                    return unit;
                }
            default:
                {
                    t.j0_2 rowScope3 = (t.j0_2) scope;
                    m0.s_2 composer5 = (m0.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope3.getClass();
                    if (composer5.S(changed & 1, (changed & 0x11) != 16)) {
                        // Same layout as kind 2, but the leading element is 20 wide and the label
                        // never changes; only that leading element reflects the Boolean.
                        if ((Boolean) state.getValue()) {
                            composer5.a0(-1687217436);
                            g2_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 20), ((j0.n0_2) composer5.j(j0.p0_2.a)).b,
                                    0.0F, 0L, 0, composer5, 6, 28);
                            t.c_2.a(composer5, androidx.compose.foundation.layout.b_2.k(modifier, 8));
                        } else {
                            composer5.a0(-1710161931);
                        }
                        composer5.q(false);
                        r3_2.b("Mount Container", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                    } else {
                        composer5.V();
                    }
                    return unit;
                }
        }
    }
}
