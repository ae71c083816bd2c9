// Adapter for R8's outlined data-class hash steps: each adds a field's JDK hash to the running hash and multiplies.
package hashing;

public final class HashUtil {
    private HashUtil() {}

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
