// Stand-in for an unidentified Compose performer (at the place of TextFieldSelectionManager's focusRequester): perform only.
package haptics;

public interface HapticPerformer {
    void perform(HapticKind kind);
}
