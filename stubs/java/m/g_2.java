// R8's outline of a data class hashCode step: (hash + Integer.hashCode(value)) * multiplier.
package m;

public final class g_2 {
    private g_2() {}

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
