// Adapter for R8's name of Kotlin's CollectionsKt.listOf: hands on to the Kotlin stdlib.
package n1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CodecUtils {
    private CodecUtils() {}

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
