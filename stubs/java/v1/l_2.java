// Stand-in for Compose ui's CompositionLocalConsumerModifierNodeKt (R8's v1.l_2): h is currentValueOf, not stood in
// (no node is attached to a composition here).
package v1;

public final class l_2 {
    private l_2() {}

    public static Object h(i_2 node, m0.y2 local) {
        throw new UnsupportedOperationException("currentValueOf is not stood in");
    }
}
