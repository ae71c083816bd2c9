// Stand-in for Compose foundation's drag-detection block (R8's r.y_2), a library fragment no job reaches.
package r;

public final class y_2 {
    public y_2(b0_2 onStart, Object job, c0_2 onDrag, a1.g_2 onEnd, b0_2 onCancel, b1.h_2 canDrag, g4.d_2 continuation) {
    }
}
