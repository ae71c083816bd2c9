// Stand-in for Compose ui's TextToolbar (R8's w1.k2_2): b is showMenu(rect, onCopy, onPaste, onCut, onSelectAll).
package w1;

public interface k2_2 {
    void b(e1.c_2 rect, p4.a_2 onCopy, p4.a_2 onPaste, p4.a_2 onCut, p4.a_2 onSelectAll);
}
