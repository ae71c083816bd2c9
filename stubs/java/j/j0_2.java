// Stand-in for androidx.collection.MutableScatterSet (R8's j.j0_2), a library fragment no job reaches: its metadata a, elements b and clear b().
package j;

public class j0_2 {
    public long[] a = new long[0];
    public Object[] b = new Object[0];

    public void b() {
    }
}
