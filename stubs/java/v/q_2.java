// Stand-in for Compose foundation's LazyLayoutItemContentFactory (R8's v.q_2): b gives the item provider, a is the
// saveable state holder.
package v;

public class q_2 {
    public Object a;
    public p4.a_2 b;
}
