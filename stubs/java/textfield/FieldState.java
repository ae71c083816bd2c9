// Stand-in for Compose foundation's LegacyTextFieldState: layoutResult only.
package textfield;

public interface FieldState {
    Object layoutResult();
}
