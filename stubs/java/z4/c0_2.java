// Adapter for R8's name of kotlinx.coroutines.Dispatchers: a is Dispatchers.Default.
package z4;

public final class c0_2 {
    private c0_2() {}

    public static final g5.e_2 a = new g5.e_2();
}
