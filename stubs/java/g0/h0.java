// Stand-in for Compose foundation's selection magnifier constants (R8's g0.h0): c is OffsetDisplacementThreshold
// (a packed Offset(0.01, 0.01)); b the UnspecifiedSafeOffsetVectorConverter, not stood in (a marker object).
package g0;

public final class h0 {
    private h0() {}

    public static final long c = (long) Float.floatToRawIntBits(0.01f) << 32 | Float.floatToRawIntBits(0.01f) & 0xffffffffL;
    public static final Object b = new Object();
}
