/*
 * Enumerates the three drag states: none, cursor, or selection.
 */
package textselection;

public enum DragMode {
    None,
    Cursor,
    Selection
}
