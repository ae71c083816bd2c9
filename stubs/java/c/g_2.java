// Stands for androidx.activity.compose.ManagedActivityResultLauncher: k0(input) is launch(input); headless, the launch
// waits in its host until a caller hands in the result the system picker would.
package c;

import compose.host.ComposeHost;

public final class g_2 {
    private final ComposeHost host;
    public p4.l_2 callback;

    public g_2(ComposeHost host) {
        this.host = host;
    }

    public void k0(Object input) {
        host.launches.add(this);
    }
}
