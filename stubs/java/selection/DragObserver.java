// Stand-in for Compose foundation's MouseSelectionObserver, which a0_2 implements: the members it overrides.
package selection;

import app.volume.ColorTransform;

public interface DragObserver {
    boolean onDrag(long position, ColorTransform adjustment);

    boolean onStart(long position, ColorTransform adjustment);

    void onDone();
}
