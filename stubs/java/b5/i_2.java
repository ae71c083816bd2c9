// Adapter for R8's name of kotlinx.coroutines.channels.ChannelResult.Failed: what b5.g_2.w() gives when no element is there.
package b5;

public final class i_2 {
    i_2() {}
}
