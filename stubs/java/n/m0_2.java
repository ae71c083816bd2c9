// Stand-in for Compose foundation's MagnifierNode (R8's n.m0_2), headless: no platform magnifier is shown, so
// applySemantics (W), onGloballyPositioned (d) and draw (i) have nothing to do.
package n;

public final class m0_2 {
    public m0_2(p4.l_2 sourceCenter, p4.l_2 onSizeChanged, w0_2 platformMagnifierFactory) {
    }

    public void W(c2.j_2 receiver) {
    }

    public void d(v1.f1_2 coordinates) {
    }

    public void i(v1.i0_2 scope) {
    }
}
