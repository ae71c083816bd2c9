// Stand-in for Compose ui's popup onGloballyPositioned callback (R8's u2.h_2): updating the popup's parent layout is
// not stood in.
package u2;

public final class h_2 implements p4.l_2 {
    public h_2(w_2 popupLayout, int kind) {
    }

    @Override
    public Object g(Object coordinates) {
        throw new UnsupportedOperationException("the popup's parent layout is not stood in");
    }
}
