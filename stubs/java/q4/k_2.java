// Adapter for R8's name of kotlin.jvm.internal.Lambda: the same base class.
package q4;

public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
