// Adapter for another of R8's names of kotlin.Pair, the same pair as c4.g_2: the engine reads d and e as first and second.
package c4;

public class Pair extends g_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
