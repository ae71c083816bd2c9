// Adapter for R8's name of Kotlin's RangesKt.coerceIn: clamp hands on to the Kotlin stdlib.
package k1;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {}

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
