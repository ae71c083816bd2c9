// Stands for an R8-merged counter object (kotlin.jvm.internal.Ref.IntRef): b is its count, c() reads it.
package z;

public final class w1_2 {
    public int b;

    public int c() {
        return b;
    }
}
