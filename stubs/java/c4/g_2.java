// Adapter for R8's name of kotlin.Pair (final in Kotlin, so a class of its own): d is first, e is second.
package c4;

import java.io.Serializable;

public class g_2 implements Serializable {
    public final Object d;
    public final Object e;

    public g_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }
}
