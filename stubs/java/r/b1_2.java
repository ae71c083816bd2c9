// Stand-in for Compose foundation's DragGestureNode (R8's r.b1_2), a library fragment no job reaches: t is its drag job, x its event channel (x(event) is trySend).
package r;

public class b1_2 {
    public Object t;
    public Events x;

    public interface Events extends b5.p_2 {
        Object x(Object event);
    }
}
