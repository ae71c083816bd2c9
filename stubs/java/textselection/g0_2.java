// Stand-in for Compose foundation's TextFieldSelectionState (R8's textselection.g0_2), a library fragment no job reaches:
// the members the text-selection fragments use (g cut, f copy, u paste, v selectAll, x updateTextToolbarState,
// w setShowCursorHandle, s hideTextToolbar, d() canPaste; a_3 the text field state, h the toolbar, f isPassword, d editable).
package textselection;

public abstract class g0_2 {
    public c0.g2_2 a_3;
    public w1.k2_2 h;
    public boolean f;
    public boolean d;

    public abstract void g();

    public abstract void f(boolean cancelSelection);

    public abstract void u();

    public abstract void v();

    public abstract void x(DragMode state);

    public abstract void w(boolean showCursorHandle);

    public abstract void s();

    public abstract boolean d();
}
