// Stands for androidx.compose.foundation.text.KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType,
// imeAction, ...).
package z;

public final class a1_2 {
    /**
     * Every argument is dropped here, unlike Compose's KeyboardOptions, which keeps each as a
     * property.
     */
    public a1_2(int capitalization, Boolean autoCorrectEnabled, int keyboardType, int imeAction, Object platformOptions,
            Object showKeyboardOnFocus) {}
}
