// Adapter for R8's name of kotlin.jvm.functions.Function3: invoke is c(p1, p2, p3).
package p4;

public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object c(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, p3);
    }
}
