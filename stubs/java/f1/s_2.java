// Stands for androidx.compose.ui.graphics.Color, boxed (a_3 is the packed value): Black (b), Gray (c), Red (e),
// Blue (f), copy(alpha) b(alpha, color), equals c(color, other).
package f1;

public final class s_2 {
    public static final long b = h0.d(0xFF000000L), c = h0.d(0xFF888888L), e = h0.d(0xFFFF0000L),
            f = h0.d(0xFF0000FFL);

    public final long a_3;

    public s_2(long value) {
        a_3 = value;
    }

    public static long b(float alpha, long color) {
        return h0.d((long) Math.round(alpha * 255) << 24 | color >>> 32 & 0xFFFFFFL);
    }

    public static boolean c(long color, long other) {
        return color == other;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof s_2 && ((s_2) other).a_3 == a_3;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a_3);
    }

    @Override
    public String toString() {
        return String.format("Color(#%08X)", a_3 >>> 32);
    }
}
