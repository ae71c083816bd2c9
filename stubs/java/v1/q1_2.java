// Stand-in for Compose ui's OwnerSnapshotObserver (R8's v1.q1_2): a observes reads of a block for a node.
package v1;

public interface q1_2 {
    void a(Object target, p4.l_2 onChanged, e1_2 block);
}
