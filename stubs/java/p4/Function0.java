// Adapter for R8's name of kotlin.jvm.functions.Function0: the same function type.
package p4;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
