// Stands for androidx.compose.material3.OutlinedTextFieldDefaults: a is the object, c colors(disabledText,
// disabledBorder, disabledLabel).
package j0;

public final class p1_2 {
    public static final p1_2 a = new p1_2();

    private p1_2() {}

    public static m3_2 c(long disabledTextColor, long disabledBorderColor, long disabledLabelColor, m0.s_2 composer) {
        return new m3_2();
    }
}
