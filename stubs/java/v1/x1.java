// Stand-in for Compose ui's SemanticsModifierNode (R8's v1.x1): W is applySemantics.
package v1;

public interface x1 {
    void W(c2.j_2 receiver);
}
