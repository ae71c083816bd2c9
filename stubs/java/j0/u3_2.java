// Stands for androidx.compose.material3.TypographyKt: a is LocalTypography.
package j0;

public final class u3_2 {
    private u3_2() {}

    public static final m0.y2 a = new m0.y2(new t3_2());
}
