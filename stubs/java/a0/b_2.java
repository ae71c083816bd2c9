// Stand-in for a Compose foundation suspend lambda (R8-merged as a0.b_2; kind 8 is the magnifier's restartAnimationJob
// body): its body is not in the repo and is not stood in.
package a0;

public final class b_2 implements p4.p_2 {
    public b_2(Object owner, g4.d_2 continuation, int kind) {
    }

    @Override
    public Object e(Object scope, Object continuation) {
        throw new UnsupportedOperationException("the magnifier animation job is not stood in");
    }
}
