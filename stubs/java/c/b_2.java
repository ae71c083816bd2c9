// Stand-in for an R8-merged Compose lambda (c.b_2; kind 6 makes LazySaveableStateHolderProvider's holder): not stood in.
package c;

public final class b_2 implements p4.a_2 {
    public b_2(int kind) {
    }

    @Override
    public Object a() {
        throw new UnsupportedOperationException("c.b_2 is not stood in");
    }
}
