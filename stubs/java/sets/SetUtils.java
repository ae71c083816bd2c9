// Adapter for R8's name of Kotlin's SetsKt.setOf: hands on to the Kotlin stdlib.
package sets;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {}

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
