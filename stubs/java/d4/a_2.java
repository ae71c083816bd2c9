// Stand-in for an R8 lambda group of library lambdas (R8's d4.a_2), a fragment no job reaches: index 7 is the snapshot read observer of CopyFilesJob's snapshot-flow variant.
package d4;

public final class a_2 implements p4.l_2 {
    public a_2(int index, Object captured) {
    }

    @Override
    public Object g(Object p1) {
        return kotlin.Unit.INSTANCE;
    }
}
