// Adapter for R8's outlined data-class hash step of an int field: adds its JDK hash to the running hash and multiplies.
package transform;

public final class HashMixer {
    private HashMixer() {}

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
