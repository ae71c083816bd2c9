// Stand-in for an R8-named Compose material3 composable (q.e_2) that ComposeLambda's kind 4 restarts.
package q;

public interface e_2 {
    void a(a_2 target, m0.s_2 composer, int changed);
}
