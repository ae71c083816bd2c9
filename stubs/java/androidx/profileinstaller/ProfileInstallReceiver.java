// Stand-in for profileinstaller's ProfileInstallReceiver (not served): a BroadcastReceiver whose result code a0_2 sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
