// Stand-in for an R8-merged Compose lambda (b1.f_2; kind 23 is the lazy item's DisposableEffect block): not stood in.
package b1;

public final class f_2 implements p4.l_2 {
    public f_2(int kind, Object captured) {
    }

    @Override
    public Object g(Object scope) {
        throw new UnsupportedOperationException("b1.f_2 is not stood in");
    }
}
