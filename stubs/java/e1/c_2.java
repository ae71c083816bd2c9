// Stand-in for Compose ui-geometry's Rect (R8's e1.c_2): a left, b top, c right, d bottom; e is Rect.Zero,
// h(dx, dy) translate, d() topLeft (a packed Offset).
package e1;

public final class c_2 {
    public static final c_2 e = new c_2(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    public c_2 h(float dx, float dy) {
        return new c_2(a + dx, b + dy, c + dx, d + dy);
    }

    public long d() {
        return (long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL;
    }
}
