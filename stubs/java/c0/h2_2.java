// Stands for R8 outlines: m sets a new node's composite key hash (remember it, then apply the setter), h concatenates.
package c0;

public final class h2_2 {
    private h2_2() {}

    public static void m(int hash, m0.s_2 composer, int value, v1.f_2 setter) {
        composer.k0(hash);
        setter.e(composer.node(), value);
    }

    public static String h(String first, String second) {
        return first + second;
    }

    // a data class's hash step: (hash + Long.hashCode(value)) * multiplier
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
