// Adapter for R8's name of kotlin.jvm.functions.Function2: the same function type.
package p4;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
