// Stand-in for Compose foundation's TextFieldPreparedSelectionState (R8's textselection.i_2): b is its cachedX.
package textselection;

public final class i_2 {
    public float b = Float.NaN;
}
