// Adapter for another of R8's names of Kotlin's ArraysKt (contains, copyOfRange): hands on to the Kotlin stdlib.
package collections;

import kotlin.collections.ArraysKt;

public final class ByteArrayKt {
    private ByteArrayKt() {}

    public static boolean contains(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }
}
