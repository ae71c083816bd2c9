// Stand-in for Compose ui-text's ResolvedTextDirection (R8's q2.j_2): the constant the fragments use.
package q2;

public enum j_2 {
    Ltr
}
