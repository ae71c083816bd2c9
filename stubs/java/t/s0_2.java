// Stands for an R8 lambda group of window-insets padding factories (Modifier.composed blocks).
package t;

public final class s0_2 {
    public s0_2(int arity, int kind) {}
}
