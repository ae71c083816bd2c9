// Stand-in for Compose foundation's Magnifier_androidKt (R8's n.n0_2): a() is isPlatformMagnifierSupported (API 28+).
package n;

import android.os.Build;

public final class n0_2 {
    private n0_2() {}

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
