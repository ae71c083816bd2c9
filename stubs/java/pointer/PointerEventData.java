// Stand-in for Compose ui's PointerInputEventData: the fields a0_2 reads.
package pointer;

import java.util.List;

public final class PointerEventData {
    public long id;
    public long uptime;
    public long position;
    public long positionOnScreen;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
    public long scrollDelta;
    public long originalEventPosition;
}
