// Stand-in for Compose ui-text's MultiParagraph (R8's f2.q_2): f is lineCount; b getLineBottom,
// c getLineForVerticalPosition, e getOffsetForPosition.
package f2;

public abstract class q_2 {
    public int f;

    public abstract float b(int lineIndex);

    public abstract int c(float vertical);

    public abstract int e(long position);
}
