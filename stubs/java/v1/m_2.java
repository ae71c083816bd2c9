// Stand-in for Compose ui's DrawModifierNode (R8's v1.m_2): i is draw.
package v1;

public interface m_2 {
    void i(i0_2 scope);
}
