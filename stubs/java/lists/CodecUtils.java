// Adapter for another of R8's names of Kotlin's CollectionsKt.listOf: hands on to the Kotlin stdlib.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CodecUtils {
    private CodecUtils() {}

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
