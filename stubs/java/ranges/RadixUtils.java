// Adapter for R8's name of Kotlin's CharsKt.checkRadix: hands on to the Kotlin stdlib.
package ranges;

import kotlin.text.CharsKt;

public final class RadixUtils {
    private RadixUtils() {}

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
