// Stand-in for Compose ui-unit's DpSize (R8's r2.h_2), boxed: a is the packed value (width in the high 32 bits,
// height in the low 32); static b(packed) is the width, a(packed) the height.
package r2;

public final class h_2 {
    public final long a;

    public h_2(long a) {
        this.a = a;
    }

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float a(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
