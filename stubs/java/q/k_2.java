// Stand-in for an R8-named Compose material3 composable (q.k_2.a) that ComposeLambda's kinds 5 and 6 call: not stood in.
package q;

public final class k_2 {
    private k_2() {}

    public static void a(a_2 target, u0.d_2 content, m0.s_2 composer, int changed) {
        throw new UnsupportedOperationException("q.k_2.a is not stood in");
    }
}
