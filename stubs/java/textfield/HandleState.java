// Stand-in for Compose foundation's HandleState: the two constants a0_2 sets.
package textfield;

public enum HandleState {
    Selection,
    Cursor
}
