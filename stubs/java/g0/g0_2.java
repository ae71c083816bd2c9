// Stand-in for a Compose material3 content lambda (R8's g0.g0_2) that ComposeLambda's kind 6 wraps: constructor only,
// its body is not in the repo.
package g0;

public final class g0_2 {
    public g0_2(p4.l_2 callback, q.a_2 target) {
    }
}
