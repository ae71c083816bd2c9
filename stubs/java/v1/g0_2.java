// Stand-in for Compose ui's LayoutNode (R8's v1.g0_2): J() is isAttached.
package v1;

public abstract class g0_2 {
    public abstract boolean J();
}
