// Stand-in for an R8-named Compose ui holder (t1.a0_2) that ComposeLambda's kind 9 reads: f is its active state.
package t1;

public class a0_2 {
    public m0.x2 f;
}
