// Stands for androidx.compose.foundation.lazy.LazyListIntervalContent (the LazyListScope); a holds its intervals.
package u;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final MutableIntervalList a = new MutableIntervalList();

    /** Stands for androidx.compose.foundation.lazy.layout.MutableIntervalList: a adds an interval of size items. */
    public static final class MutableIntervalList {
        public final List<Interval> intervals = new ArrayList<>();

        /**
         * Keeps any size, unlike Compose, which rejects a negative size and skips a zero one.
         */
        public void a(int size, f2.k0_2 value) {
            intervals.add(new Interval(size, value));
        }

        public static final class Interval {
            public final int size;
            public final f2.k0_2 value;

            Interval(int size, f2.k0_2 value) {
                this.size = size;
                this.value = value;
            }
        }
    }
}
