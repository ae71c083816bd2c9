// Adapter for R8's name of kotlin.coroutines.intrinsics.IntrinsicsKt: COROUTINE_SUSPENDED is the stdlib's marker.
package h4;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
