// Stands for androidx.activity.compose.ManagedActivityResultLauncher: k0(input) is launch(input); headless, the launch
// waits in its host until a caller hands in the result the system picker would.
package c;

import compose.host.ComposeHost;

public final class g_2 {
    private final ComposeHost host;
    private final f.a_2 contract;
    public p4.l_2 callback;

    public g_2(ComposeHost host, f.a_2 contract) {
        this.host = host;
        this.contract = contract;
    }

    public void k0(Object input) {
        host.launches.add(new ComposeHost.Launch(contract, input, this));
    }
}
