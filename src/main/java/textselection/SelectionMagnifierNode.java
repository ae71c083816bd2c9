/*
 * Drives a text-selection magnifier. The constructor builds a child magnifier node wired to two
 * callbacks and keeps it as a delegate. A coroutine job is restarted from G0 and whenever update
 * receives a changed state, manager, layout or focus flag. Drawing, positioning and scope calls
 * are forwarded to the child node.
 */
package textselection;

import android.os.Build;

import c0.c2_2;
import c0.g2_2;

import textselection.g0_2;


import n.a1_2;
import n.m0_2;
import n.n0_2;
import n.w0_2;
import n.y0_2;

import v1.f1_2;

import kotlinx.coroutines.Job;

public final class SelectionMagnifierNode extends TextSelectionNode implements v1.i_2 {
    public Job job;
    public g2_2 state;
    public final m0_2 magnifier;
    public g0_2 manager;
    public final m.c_2 magnifierStyle;
    public final m0.f1_2 adjacentPosition;
    public c2_2 layout;
    public boolean isFocused;

    public SelectionMagnifierNode(g2_2 state, g0_2 manager, c2_2 layout, boolean isFocused) {
        this.state = state;
        this.manager = manager;
        this.layout = layout;
        this.isFocused = isFocused;
        // Observable holder that starts at a zero value. It is read right away to compute the
        // magnifier's initial position.
        this.adjacentPosition = m0.a0_2.q(new r2.l_2(0L));
        long startPosition = n1.c_2.u(this.state, this.manager, this.layout, ((r2.l_2) this.adjacentPosition.getValue()).a);
        e1.b_2 initialPosition = new e1.b_2(startPosition);
        long threshold = g0.h0.c;
        e1.b_2 thresholdPosition = new e1.b_2(threshold);
        this.magnifierStyle = new m.c_2(initialPosition, g0.h0.b, thresholdPosition, 8);
        MagnifierCallback positionCallback = new MagnifierCallback(this, 0);
        MagnifierCallback sizeCallback = new MagnifierCallback(this, 1);
        // The check runs before the platform is chosen, so on unsupported platforms construction
        // throws and no node is created.
        if (!n0_2.a()) {
            throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
        }
        // API level 28 gets its own platform implementation; later levels share another one.
        w0_2 platform = Build.VERSION.SDK_INT == 28 ? y0_2.a : a1_2.a;
        m0_2 node = new m0_2(positionCallback, sizeCallback, platform);
        // Registers the child node with this node before it is stored, so the forwarded calls
        // below reach a node already linked in.
        this.O0(node);
        this.magnifier = node;
    }

    @Override
    public final void G0() {
        restartJob();
    }

    @Override
    public final void update(g2_2 state, g0_2 manager, c2_2 layout, boolean isFocused) {
        g2_2 previousState = this.state;
        g0_2 previousManager = this.manager;
        c2_2 previousLayout = this.layout;
        boolean previousFocused = this.isFocused;
        this.state = state;
        this.manager = manager;
        this.layout = layout;
        this.isFocused = isFocused;
        // When all four inputs are unchanged, the running job is kept instead of being cancelled
        // and relaunched.
        if (q4.j_2.a(state, previousState) && q4.j_2.a(manager, previousManager)
                && q4.j_2.a(layout, previousLayout) && isFocused == previousFocused) {
            return;
        }
        restartJob();
    }

    public final void restartJob() {
        // The previous job is always cancelled first, so this node has at most one job running.
        Job previousJob = job;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        job = null;
        // If the platform check fails, job stays null and nothing runs.
        if (!n0_2.a()) {
            return;
        }
        job = z4.w_2.n(C0(), null, new a0.b_2(this, null, 8), 3);
    }

    @Override
    public final void W(c2.j_2 receiver) {
        magnifier.W(receiver);
    }

    @Override
    public final void d(f1_2 coordinates) {
        magnifier.d(coordinates);
    }

    @Override
    public final void i(v1.i0_2 scope) {
        scope.a();
        magnifier.i(scope);
    }
}
