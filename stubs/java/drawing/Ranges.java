// Stand-in for Compose ui-text's TextRange.collapsed on a packed range (start in the high 32 bits, end in the low 32).
package drawing;

public final class Ranges {
    private Ranges() {}

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
