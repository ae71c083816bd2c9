// Stand-in for Compose ui-geometry's Offset (R8's e1.b_2), boxed: a is the packed value (x in the high 32 bits, y in
// the low 32); b is equals on packed values, j toString.
package e1;

public final class b_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }

    public static boolean b(long first, long second) {
        return first == second;
    }

    public static String j(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) packed);
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + Math.round(x * 10) / 10f + ", " + Math.round(y * 10) / 10f + ")";
    }
}
