// Stand-in for Compose runtime's SaveableHolder (R8's v0.a_2), a library fragment no job reaches: the fields MultiStepTask's default branch updates and a() that registers it again.
package v0;

public class a_2 {
    public j_2 d;
    public f_2 e;
    public String f;
    public Object g;
    public Object[] h;
    public f2.k0_2 i;

    public void a() {
    }
}
