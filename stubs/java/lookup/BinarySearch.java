// Stand-in for androidx.collection's ContainerHelpers.binarySearch: hands on to java.util.Arrays (same result for a miss, ~insertion point).
package lookup;

import java.util.Arrays;

public final class BinarySearch {
    private BinarySearch() {}

    public static int search(long[] array, int size, long value) {
        return Arrays.binarySearch(array, 0, size, value);
    }
}
