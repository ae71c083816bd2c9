// Stand-in for Compose ui's PointerInputChange: constructor only.
package pointer;

import java.util.List;

public final class PointerChange {
    /**
     * The constructor ignores every argument and keeps nothing, unlike Compose's
     * PointerInputChange, which stores these values as its properties.
     */
    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, List historical, long scrollDelta,
            long originalEventPosition) {
    }
}
