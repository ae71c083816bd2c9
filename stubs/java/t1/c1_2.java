// Stand-in for Compose ui's SubcomposeLayoutKt (R8's t1.c1_2): b is SubcomposeLayout, not stood in.
package t1;

public final class c1_2 {
    private c1_2() {}

    public static void b(y0.r_2 modifier, p4.p_2 measurePolicy, m0.s_2 composer, int changed) {
        throw new UnsupportedOperationException("SubcomposeLayout is not stood in");
    }
}
