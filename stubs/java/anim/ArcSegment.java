// Stand-in for animation-core's ArcSpline.Arc (one arc segment), built by a0_2's ArcSpline kind: constructor only.
package anim;

public final class ArcSegment {
    public ArcSegment(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
    }
}
