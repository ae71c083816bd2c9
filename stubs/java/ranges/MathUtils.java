// Adapter for R8's name of Kotlin's RangesKt (coerceIn, until, step): hands on to the Kotlin stdlib.
package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import progressions.SteppedRange;

public final class MathUtils {
    private MathUtils() {}

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static SteppedRange step(IntProgression progression, int step) {
        return new SteppedRange(RangesKt.step(progression, step));
    }
}
