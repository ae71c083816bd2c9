// Stand-in for Compose ui-text's TextRangeKt (R8's f2.f0_2): b(start, end) is TextRange(start, end), packed.
package f2;

public final class f0_2 {
    private f0_2() {}

    public static long b(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
