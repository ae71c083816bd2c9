// Adapter for R8's name of androidx.core's ContextCompat: i is startForegroundService (API 26 and later).
package z0;

import android.content.Context;
import android.content.Intent;

public final class f_2 {
    private f_2() {}

    public static void i(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
