// Stand-in for Compose's text-selection adjustment helpers (library fragment reached only by ColorTransform): plain bodies.
package decoding;

import codec.BoundsPair;
import codec.DecodeState;
import codec.Extent;
import codec.FilterType;
import codec.TableInfo;

public final class CodecUtils {
    private CodecUtils() {}

    public static BoundsPair normalize(BoundsPair bounds, DecodeState state) {
        return bounds;
    }

    public static BoundsPair fromFilter(DecodeState state, FilterType type) {
        TableInfo info = state.info;
        return new BoundsPair(info.extentAt(info.start), info.extentAt(info.end), state.direction() == 1);
    }

    public static Extent adjustExtent(DecodeState state, TableInfo info, Extent extent) {
        return extent;
    }
}
