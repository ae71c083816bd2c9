// Stand-in for Compose ui's AndroidComposeView (R8's w1.v_2): its snapshot observer.
package w1;

public abstract class v_2 {
    public abstract v1.q1_2 getSnapshotObserver();
}
