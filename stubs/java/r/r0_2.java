// Stand-in for Compose foundation's scroll consumer (R8's r.r0_2): a(delta) is the consumed delta.
package r;

public interface r0_2 {
    float a(float delta);
}
