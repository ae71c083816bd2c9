// Stand-in for a Compose foundation suspend lambda (R8-merged as c0.o1_2; kind 4 detects the touch mode in
// selectionHandleGestures): its body is not in the repo and is not stood in.
package c0;

public final class o1_2 implements p4.p_2 {
    public o1_2(textselection.g0_2 state, p1.v_2 pointerInputScope, g4.d_2 continuation, int kind) {
    }

    @Override
    public Object e(Object scope, Object continuation) {
        throw new UnsupportedOperationException("the touch-mode detection is not stood in");
    }
}
