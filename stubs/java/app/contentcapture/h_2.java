// Stand-in for Compose ui's AndroidContentCaptureManager (R8's app.contentcapture.h_2), a library fragment no job
// reaches: k is its bounds-update channel, l(id, node) updateBuffersOnAppeared.
package app.contentcapture;

public abstract class h_2 {
    public b5.p_2 k;

    public abstract void l(int id, c2.n_2 node);
}
