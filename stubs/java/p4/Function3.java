// Adapter for R8's name of kotlin.jvm.functions.Function3: the same function type.
package p4;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
