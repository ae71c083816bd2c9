// Stand-in for an unidentified Compose value a0_2 hands to HapticPerformer: constructor only.
package haptics;

public final class HapticKind {
    public HapticKind(int first, int second) {
    }
}
