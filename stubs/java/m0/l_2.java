// Stands for androidx.compose.runtime.Composer.Companion: a is Empty, the value of a slot not yet written.
package m0;

public final class l_2 {
    private l_2() {}

    public static final a1_2 a = new a1_2();
}
