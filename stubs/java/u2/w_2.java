// Stand-in for Compose ui's PopupLayout (R8's u2.w_2): whether it can calculate its position.
package u2;

public abstract class w_2 {
    public abstract boolean getCanCalculatePosition();
}
