// Stand-in for two of Compose foundation's suspend lambdas in TextFieldSelectionState.selectionHandleGestures (R8-merged as
// textselection.d0_2): their bodies (press-down and handle-drag gestures) are not in the repo and are not stood in.
package textselection;

public final class d0_2 implements p4.p_2 {
    public d0_2(p1.v_2 pointerInputScope, g0_2 state, boolean isStartHandle, g4.d_2 continuation) {
    }

    public d0_2(g0_2 state, p1.v_2 pointerInputScope, boolean isStartHandle, g4.d_2 continuation) {
    }

    @Override
    public Object e(Object scope, Object continuation) {
        throw new UnsupportedOperationException("the selection handle gestures are not stood in");
    }
}
