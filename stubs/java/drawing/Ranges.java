// Stand-in for Compose ui-text's TextRange.collapsed on a packed range: hands on to f2.o0_2.c (R8's TextRange).
package drawing;

public final class Ranges {
    private Ranges() {}

    public static boolean isCollapsed(long range) {
        return f2.o0_2.c(range);
    }
}
