// Stand-in for a Compose foundation text gesture lambda (R8's z.z_2), a library fragment no job reaches.
package z;

public final class z_2 {
    public z_2(g0.s0_2 state, int index) {
    }
}
