// Stand-in for two library classes R8 merged: Compose's DrawContext (a canvas and a packed size) and androidx.core's InputContentInfoCompat base implementation.
package drawing;

import android.content.ClipDescription;
import android.graphics.Canvas;
import android.net.Uri;

public final class DrawTarget {
    private final Canvas canvas = new Canvas();
    private long size;

    public DrawTarget(Uri contentUri, ClipDescription description, Uri linkUri) {
    }

    public DrawTarget(int kind) {
    }

    public Canvas transform() {
        return canvas;
    }

    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
