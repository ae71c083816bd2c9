// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30: its view.
package insets;

import android.view.View;

public final class KeyboardController {
    public View view;

    public KeyboardController(int kind, View view) {
    }
}
