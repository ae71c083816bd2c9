// Stand-in for Compose ui's SemanticsNode (R8's c2.n_2): g is its id.
package c2;

public class n_2 {
    public int g;
}
