// Stand-in for Compose foundation's TextFieldSelectionManager: the members a0_2 uses; updateSelection (computeSelection) is not stood in.
package selection;

import app.volume.ColorTransform;
import editing.FieldValue;
import haptics.HapticPerformer;
import textfield.FieldState;
import textfield.HandleState;

public abstract class FieldSelection {
    public FieldState textState;
    public HapticPerformer haptics;
    public long dragStart;
    public int previousIndex;

    public abstract boolean canSelect();

    public abstract FieldValue currentValue();

    public abstract void setActive(boolean active);

    public abstract void setHandleState(HandleState handleState);

    public static long computeSelection(FieldSelection selection, FieldValue value, long position,
            boolean isStartOfDrag, boolean isStartHandle, ColorTransform adjustment, boolean isTouchBasedSelection) {
        // Always throws, whereas the library's updateSelection computes and applies the new
        // selection.
        throw new UnsupportedOperationException("TextFieldSelectionManager.updateSelection is not stood in");
    }
}
