// Adapter for R8's name of Kotlin's CollectionsKt: z0 is toList, v0 and w0 are plus (an element, an iterable), x0 sortedWith.
package d4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {}

    public static <T> List<T> v0(java.util.Collection<? extends T> elements, T element) {
        return CollectionsKt.plus(elements, element);
    }

    public static <T> List<T> w0(java.util.Collection<? extends T> elements, Iterable<? extends T> others) {
        return CollectionsKt.plus(elements, others);
    }

    public static <T> List<T> x0(Iterable<? extends T> elements, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static <T> List<T> z0(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }
}
