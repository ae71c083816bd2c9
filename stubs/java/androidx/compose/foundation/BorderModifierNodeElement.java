// Stands for androidx.compose.foundation.BorderModifierNodeElement: Modifier.border(width, brush, shape).
package androidx.compose.foundation;

public final class BorderModifierNodeElement extends y0.r_2 {
    public BorderModifierNodeElement(float width, f1.m0_2 brush, y.d_2 shape) {}
}
