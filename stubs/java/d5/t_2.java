// Stand-in for an R8 lambda group of library lambdas (R8's d5.t_2), a fragment no job reaches: index 4 is the apply observer of CopyFilesJob's snapshot-flow variant.
package d5;

public final class t_2 {
    public t_2(int index, Object captured) {
    }
}
