// Stand-in for Compose ui's OnGloballyPositionedModifier (R8's t1.r0_2): d is onGloballyPositioned.
package t1;

public interface r0_2 {
    void d(v1.f1_2 coordinates);
}
