// Stand-in for Compose ui-unit's Density (R8's r2.c_2): T is Dp.roundToPx.
package r2;

public interface c_2 {
    int T(float dp);
}
