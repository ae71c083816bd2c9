// Stand-in for Compose ui-text's TextLayoutResult (R8's f2.m0_2): b is its MultiParagraph; k getWordBoundary,
// i getParagraphDirection, c getCursorRect, e getLineForOffset, g getLineRight, f getLineLeft, d getLineEnd, h getLineStart.
package f2;

public abstract class m0_2 {
    public q_2 b;

    public abstract long k(int offset);

    public abstract q2.j_2 i(int offset);

    public abstract e1.c_2 c(int offset);

    public abstract int e(int offset);

    public abstract float g(int lineIndex);

    public abstract float f(int lineIndex);

    public abstract int d(int lineIndex, boolean visibleEnd);

    public abstract int h(int lineIndex);
}
