// Adapter for another of R8's names of Kotlin's ArraysKt (copyOfRange, fill): hands on to d4.l_2.
package d4;

public final class ByteArrayKt {
    private ByteArrayKt() {}

    public static byte[] slice(byte[] array, int from, int to) {
        return l_2.P(array, from, to);
    }

    public static void wipe(byte[] array) {
        l_2.S(array);
    }
}
