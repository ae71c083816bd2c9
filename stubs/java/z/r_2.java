// Stand-in for an R8-named Compose composable (z.r_2) that ComposeLambda's default kind restarts.
package z;

public interface r_2 {
    void a(u0.d_2 content, m0.s_2 composer, int changed);
}
