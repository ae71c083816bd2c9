// Adapter for R8's name of Kotlin's ArraysKt (copyOfRange, fill): hands on to the Kotlin stdlib.
package d4;

import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {}

    public static byte[] P(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static void S(byte[] array) {
        ArraysKt.fill(array, (byte) 0, 0, array.length);
    }
}
