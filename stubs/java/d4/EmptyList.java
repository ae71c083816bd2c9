// Adapter for R8's name of kotlin.collections.EmptyList: INSTANCE is Kotlin's own empty list.
package d4;

import java.util.List;

public final class EmptyList {
    private EmptyList() {}

    public static final List<Object> INSTANCE = (List) kotlin.collections.EmptyList.INSTANCE;
}
