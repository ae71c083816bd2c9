// Adapter for another of R8's names of kotlin.collections.EmptyList: d is d4.EmptyList.INSTANCE.
package d4;

import java.util.List;

public final class t_2 {
    private t_2() {}

    public static final List<Object> d = EmptyList.INSTANCE;
}
