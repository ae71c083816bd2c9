// Stand-in for Compose foundation's platformFlingScrollFriction: hands on to Android's ViewConfiguration.
package fling;

import android.view.ViewConfiguration;

public final class FlingDefaults {
    private FlingDefaults() {}

    public static final float DEFAULT = ViewConfiguration.getScrollFriction();
}
