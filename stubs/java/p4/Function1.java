// Adapter for R8's name of kotlin.jvm.functions.Function1: the same function type.
package p4;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
