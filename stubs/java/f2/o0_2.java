// Stand-in for Compose ui-text's TextRange (R8's f2.o0_2) on packed values (start in the high 32 bits, end in the low 32):
// c collapsed, d length, e max, f min.
package f2;

public final class o0_2 {
    private o0_2() {}

    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int d(long range) {
        return e(range) - f(range);
    }

    public static int e(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }

    public static int f(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }
}
