// Adapter for R8's name of Kotlin's CollectionsKt: z0 is toList.
package d4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {}

    public static <T> List<T> z0(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }
}
