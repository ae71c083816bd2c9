/*
 * An integer kind, fixed at construction, selects how two methods behave: apply maps a double
 * through one of several curves, and resolveTransform derives a BoundsPair from a DecodeState. In
 * apply, kinds 15 to 18 delegate to CurveTables, kinds 13 and 14 compute a piecewise power curve
 * inline, and any other kind passes the value through. transform(float) always returns its input.
 * Each static fail helper builds an exception, in some cases from a leading string plus appended
 * values, and throws it, so none of them returns normally.
 */
package app.volume;

import kotlin.NoWhenBranchMatchedException;

import codec.BoundsPair;
import codec.DecodeState;
import codec.FilterType;
import codec.TableInfo;
import codec.Extent;

import curve.Curve;
import curve.CurveTables;

import transform.Transform;

import decoding.CodecUtils;

import checks.NullSafe;

import java.util.NoSuchElementException;

public final class ColorTransform implements Curve, Transform {

    /**
     * Read by both apply and resolveTransform. A kind neither method recognises makes apply the
     * identity and sends resolveTransform to its bounds-adjusting branch.
     */
    public final int kind;

    public ColorTransform(int kind) {
        this.kind = kind;
    }

    public static void failUnsupported() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A null value throws NullPointerException from toString before the IllegalArgumentException
     * is built.
     */
    public static void failWithValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    /**
     * The message is the prefix followed by the value's string form; a null value appends the text
     * null.
     */
    public static void failWithPrefix(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    public static void failNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Values are appended directly after format with no separator; format is never interpreted as
     * a pattern.
     */
    public static void failArgumentPair(String format, Object first, Object second) {
        StringBuilder sb = new StringBuilder(format);
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void failStateQuad(String format, Object first, Object second, Object third, Object fourth) {
        StringBuilder sb = new StringBuilder(format);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        throw new IllegalStateException(sb.toString());
    }

    public static void failWrapped(String format, Object value, Throwable cause) {
        StringBuilder sb = new StringBuilder(format);
        sb.append(value);
        throw new RuntimeException(sb.toString(), cause);
    }

    /**
     * Appends the index to the caller's builder, which mutates it, then throws with the resulting
     * text.
     */
    public static void failIndexAppended(StringBuilder sb, int index) {
        sb.append(index);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void failCast() {
        throw new ClassCastException();
    }

    public static void failOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Has the same effect as failUnsupported.
     */
    public static void throwUnsupported() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public float transform(float value) {
        return value;
    }

    @Override
    public double apply(double value) {
        // Kinds 15 to 18 pair up: 15 and 17 call the forward function on the first and second
        // table curves, and 16 and 18 call the matching inverse.
        if (this.kind == 18) {
            return CurveTables.secondInverse(CurveTables.secondCurve, value);
        } else if (this.kind == 17) {
            return CurveTables.secondForward(CurveTables.secondCurve, value);
        } else if (this.kind == 16) {
            return CurveTables.firstInverse(CurveTables.firstCurve, value);
        } else if (this.kind == 15) {
            return CurveTables.firstForward(CurveTables.firstCurve, value);
        } else if (this.kind == 14) {
            // The curve is odd-symmetric: it works on the magnitude and restores the sign with
            // copySign, so negative inputs mirror positive ones.
            double absValue = value < 0.0d ? -value : value;
            // Above the threshold a power-2.4 segment applies; below it, a linear scale. Example:
            // -0.02 has magnitude under 0.04045, so it becomes 0.02 * 0.0774 ≈ 0.00155, and the
            // restored sign gives about -0.00155.
            if (absValue >= 0.04045) {
                return Math.copySign(Math.pow(0.9478672985781991 * absValue + 0.05213270142180095, 2.4), value);
            }
            return Math.copySign(absValue * 0.07739938080495357, value);
        } else if (this.kind != 13) {
            return value;
        } else {
            double absValue2 = value < 0.0d ? -value : value;
            // Kind 13 inverts kind 14's curve: exponent 1/2.4 with the same two constants
            // rearranged. Its threshold 0.0031308 equals 0.04045 times the linear factor, so both
            // pieces meet where kind 14's do.
            double encodedValue = absValue2 >= 0.0031308049535603718d ? (Math.pow(absValue2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : absValue2 / 0.07739938080495357d;
            return Math.copySign(encodedValue, value);
        }
    }

    public BoundsPair resolveTransform(DecodeState state) {
        // Kinds 8 and 9 rebuild bounds from the table extents at info.start and info.end, flagged
        // when direction() is 1. Only kind 9 passes the result through normalize.
        if (this.kind == 9) {
            TableInfo info = state.info;
            return CodecUtils.normalize(new BoundsPair(info.extentAt(info.start), info.extentAt(info.end), state.direction() == 1), state);
        } else if (this.kind == 11) {
            return CodecUtils.fromFilter(state, FilterType.EXTENDED);
        } else {
            if (this.kind == 10) {
                return CodecUtils.fromFilter(state, FilterType.STANDARD);
            } else if (this.kind == 8) {
                TableInfo info2 = state.info;
                return new BoundsPair(info2.extentAt(info2.start), info2.extentAt(info2.end), state.direction() == 1);
            } else {
                // Kinds other than 8 to 11 reuse the state's current bounds, or fall back to the
                // standard filter when there are none.
                BoundsPair bounds = state.bounds;
                TableInfo info3 = state.info;
                if (bounds == null) {
                    return CodecUtils.fromFilter(state, FilterType.STANDARD);
                }
                Extent high = bounds.end;
                Extent low = bounds.start;
                Extent secondSlot = low;
                Extent firstSlot = high;
                // Only one side is adjusted; the other keeps its previous extent
                Extent adjusted;
                Extent original;
                // reversed decides which end moves: the start extent when true, the end extent
                // otherwise.
                if (state.reversed) {
                    secondSlot = CodecUtils.adjustExtent(state, info3, low);
                    adjusted = secondSlot;
                    original = low;
                } else {
                    firstSlot = CodecUtils.adjustExtent(state, info3, high);
                    adjusted = firstSlot;
                    original = high;
                }
                // When adjustExtent yields an equal extent, the existing BoundsPair instance is
                // returned as is and normalize is skipped.
                if (NullSafe.areEqual(adjusted, original)) {
                    return bounds;
                } else {
                    // The flag is set for direction 1, or for direction 3 only when the start
                    // offset exceeds the end offset after adjustment. For example, direction 3
                    // with offsets 40 and 25 gives true, while 25 and 40 gives false.
                    return CodecUtils.normalize(new BoundsPair(secondSlot, firstSlot, state.direction() == 1 || (state.direction() == 3 && secondSlot.offset > firstSlot.offset)), state);
                }
            }
        }
    }

}
