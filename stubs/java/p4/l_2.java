// Adapter for R8's name of kotlin.jvm.functions.Function1: invoke is g(p1).
package p4;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object g(Object p1);

    @Override
    default Object invoke(Object p1) {
        return g(p1);
    }
}
