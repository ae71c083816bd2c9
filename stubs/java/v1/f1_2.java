// Stand-in for Compose ui's NodeCoordinator (R8's v1.f1_2, also its LayoutCoordinates): r is its layout node, H and G the
// measurable and constraints of a pending measure, K whether that measure was deferred, M its shared default.
package v1;

public class f1_2 {
    public static f1.i0_2 M;

    public g0_2 r;
    public f1.q_2 H;
    public i1.b_2 G;
    public boolean K;
}
