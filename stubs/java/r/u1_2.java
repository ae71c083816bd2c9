// Stand-in for Compose foundation's TapGestureDetectorKt (R8's r.u1_2), a library fragment no job reaches.
package r;

public final class u1_2 {
    private u1_2() {}

    public static void e(p1.v_2 scope, z.z_2 onTap) {
    }
}
