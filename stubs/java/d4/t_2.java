// Adapter for R8's name of kotlin.collections.EmptyList: d is Kotlin's own empty list.
package d4;

import java.util.List;

public final class t_2 {
    private t_2() {}

    public static final List<Object> d = (List) kotlin.collections.EmptyList.INSTANCE;
}
