// Stand-in for the Runnable androidx.core's SoftwareKeyboardControllerCompat.Impl20.show() posts: shows the soft keyboard.
package tasks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class TaggedRunnable implements Runnable {
    private final View view;

    public TaggedRunnable(int kind, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
