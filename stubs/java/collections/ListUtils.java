// Adapter for R8's name of Kotlin's CollectionsKt (last, plus, take, toList, toMutableList): hands on to the Kotlin stdlib.
package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> plus(List<? extends T> first, List<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> take(Iterable<? extends T> elements, int count) {
        return CollectionsKt.take(elements, count);
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }

    public static <T> ArrayList<T> toMutableList(Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.toMutableList(elements);
    }
}
