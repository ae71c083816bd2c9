// Stands for androidx.compose.foundation.layout.RowScopeInstance (RowScope); a() is Modifier.weight(1f), a size only.
package t;

public final class j0_2 {
    public static y0.r_2 a() {
        return y0.o_2.d;
    }

    // the instance (ComposeLambda)
    public static final j0_2 a = new j0_2();
}
