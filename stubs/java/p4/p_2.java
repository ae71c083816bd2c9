// Adapter for R8's name of kotlin.jvm.functions.Function2: invoke is e(p1, p2).
package p4;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
