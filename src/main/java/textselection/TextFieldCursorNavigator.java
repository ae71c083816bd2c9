/*
 * Computes cursor moves for a text field from a single read of its value and an optional layout.
 * text and textFieldValue stay fixed while selection, a packed long with the start in the high 32
 * bits and the end in the low, changes through collapseTo and updateSelectionEnd. goal.b holds the
 * target for getOffsetForLines; the horizontal, word and line moves reset it to NaN.
 */
package textselection;

import c0.g2_2;

import textselection.i_2;

import f2.m0_2;
import f2.o0_2;

import z.y0_2;

public final class TextFieldCursorNavigator {
    public final m0_2 layout;
    public final g2_2 textFieldState;
    public final String text;
    public final i_2 goal;
    public final float lineStep;
    public final b0.b_2 textFieldValue;
    public long selection;

    public TextFieldCursorNavigator(g2_2 state, m0_2 layoutResult, boolean packedInt, float lineStep, i_2 goal) {
        this.textFieldState = state;
        this.layout = layoutResult;
        this.lineStep = lineStep;
        this.goal = goal;
        w0.f_2 current = w0.r_2.d();
        p4.l_2 observer = current != null ? current.e() : null;
        w0.f_2 previous = w0.r_2.g(current);
        b0.b_2 value;
        try {
            value = state.c();
        } finally {
            // The finally restores what w0.r_2.g saved even when state.c() throws.
            w0.r_2.j(current, previous, observer);
        }
        this.textFieldValue = value;
        this.selection = this.textFieldValue.e;
        this.text = this.textFieldValue.d.toString();
    }

    /**
     * Scans forward from the end offset until layout.k gives a range ending past it: cursor 5 with
     * k(5) ending at 5 tries 6, and if k(6) ends at 9 the result is 9. Without a layout the result
     * is the text length.
     */
    public final int getLineEnd() {
        int lineEnd;
        if (this.layout != null) {
            int offset = (int) (this.selection & 0xffffffffL);
            while (true) {
                if (offset >= this.textFieldValue.d.length()) {
                    lineEnd = this.textFieldValue.d.length();
                    break;
                }
                int boundaryEnd = (int) (this.layout.k(Math.min(offset, this.text.length() - 1)) & 0xffffffffL);
                if (boundaryEnd > offset) {
                    lineEnd = boundaryEnd;
                    break;
                }
                offset++;
            }
        } else {
            lineEnd = this.text.length();
        }

        return lineEnd;
    }

    /**
     * Backward mirror using the high 32 bits of layout.k: cursor 4 with k(4) starting at 4 tries
     * 3, and if k(3) starts at 0 the result is 0.
     */
    public final int getLineStart() {
        int offset;
        if (this.layout != null) {
            offset = (int) (this.selection & 0xffffffffL);
            while (true) {
                if (offset <= 0) {
                    offset = 0;
                    break;
                }
                // Offset can equal the text length here, so the clamp probes the last character
                // instead.
                int boundaryStart = (int) (this.layout.k(Math.min(offset, this.text.length() - 1)) >> 32);
                if (boundaryStart < offset) {
                    offset = boundaryStart;
                    break;
                }
                offset--;
            }
        } else {
            offset = 0;
        }

        return offset;
    }

    /**
     * Reads layout.i at the end offset; without a layout the text counts as left-to-right.
     */
    public final boolean isLtrAtCursor() {
        boolean isLtr;
        m0_2 layoutResult = this.layout;
        if (layoutResult != null) {
            q2.j_2 direction = layoutResult.i((int) (this.selection & 0xffffffffL));
            isLtr = direction == q2.j_2.Ltr;
        } else {
            isLtr = true;
        }

        return isLtr;
    }

    public final int getOffsetForLines(m0_2 layoutResult, int lines) {
        int offset = (int) (this.selection & 0xffffffffL);
        if (Float.isNaN(this.goal.b)) {
            this.goal.b = layoutResult.c(offset).a;
        }

        int line = layoutResult.e(offset);
        f2.q_2 paragraph = layoutResult.b;
        int targetLine = line + lines;
        if (targetLine < 0) {
            offset = 0;
        } else if (targetLine >= paragraph.f) {
            offset = this.text.length();
        } else {
            float lineBottom = (float) (paragraph.b(targetLine) - 1);
            // A goal.b at or past g(targetLine) in LTR text, or at or before f(targetLine)
            // otherwise, takes d(targetLine, true); else goal.b and a y 1 less than
            // paragraph.b(targetLine) go through paragraph.e.
            if (this.isLtrAtCursor() && this.goal.b >= layoutResult.g(targetLine)
                    || !this.isLtrAtCursor() && this.goal.b <= layoutResult.f(targetLine)) {
                offset = layoutResult.d(targetLine, true);
            } else {
                offset = paragraph.e(s4.a_2.b(this.goal.b, lineBottom));
            }
        }
        return offset;
    }

    /**
     * Starts from textFieldValue's end, not from selection, and shifts layout.c's rect there by
     * lineStep times pages; no layout or a NaN lineStep returns the offset unchanged.
     */
    public final int getOffsetForDrag(int pages) {
        int offset = (int) (this.textFieldValue.e & 0xffffffffL);
        if (layout == null) {
            return offset;
        }
        f2.q_2 paragraph = layout.b;
        if (Float.isNaN(lineStep)) {
            return offset;
        }
        e1.c_2 rect = layout.c(offset).h(0f, lineStep * (float) pages);
        float top = rect.b;
        float bottom = rect.d;
        float adjustedLineTop = paragraph.b(paragraph.c(top));
        // Example: top 10, bottom 30, paragraph.b(paragraph.c(top)) 28: 18 exceeds 2, so rect.d()
        // is the probe; otherwise rect.a and bottom are packed here.
        if (Math.abs(top - adjustedLineTop) > Math.abs(bottom - adjustedLineTop)) {
            return paragraph.e(rect.d());
        }
        // x in the high 32 bits, y in the low 32 bits
        long position = (long) Float.floatToRawIntBits(rect.a) << 32 |
                (long) Float.floatToRawIntBits(bottom) & 0xffffffffL;
        return paragraph.e(position);
    }

    /**
     * Uses the direction at the cursor: backward by word in left-to-right text, forward otherwise;
     * moveRight is the mirror.
     */
    public final void moveLeft() {
        this.goal.b = Float.NaN;
        if (!this.text.isEmpty()) {
            if (this.isLtrAtCursor()) {
                this.moveWordBackward();
            } else {
                this.moveWordForward();
            }
        }
    }

    /**
     * collapseTo runs only on a changed offset, so a move that finds nothing keeps a wider
     * selection; moveWordBackward differs only by passing false.
     */
    public final void moveWordForward() {
        int target;
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        int cursor = (int) (this.selection & 0xffffffffL);
        target = s4.a_2.o(this.text, cursor, true, this.textFieldState);
        if (target != cursor) {
            this.collapseTo(target);
        }
    }

    public final void moveWordBackward() {
        int target;
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        int cursor = (int) (this.selection & 0xffffffffL);
        target = s4.a_2.o(this.text, cursor, false, this.textFieldState);
        if (target != cursor) {
            this.collapseTo(target);
        }
    }

    public final void moveRight() {
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        boolean z = this.isLtrAtCursor();
        if (z) {
            this.moveWordForward();
        } else {
            this.moveWordBackward();
        }
    }

    /**
     * When y0_2.q returns the cursor itself before the text end, it retries one further: q(5) = 5
     * leads to q(6).
     */
    public final void moveToNextWordEnd() {
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        int position = o0_2.e(this.selection);
        int originalPosition = position;
        position = y0_2.q(text, originalPosition);
        if (position == o0_2.e(this.selection) && position != this.text.length()) {
            int nextWordEnd = y0_2.q(this.text, position + 1);
            position = nextWordEnd;
        }
        this.collapseTo(position);
    }

    public final void moveToPreviousWordStart() {
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        int position = o0_2.f(this.selection);
        int originalPosition = position;
        position = y0_2.r(text, originalPosition);
        if (position == o0_2.f(this.selection) && position != 0) {
            int wordStart = y0_2.r(this.text, position - 1);
            position = wordStart;
        }
        this.collapseTo(position);
    }

    /**
     * Without a layout the end is the text length; moveToLineStart uses h of the line instead, or
     * 0.
     */
    public final void moveToLineEnd() {
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        m0_2 layoutResult = this.layout;
        int lineEnd = layoutResult != null
                ? layoutResult.d(layoutResult.e(o0_2.e(this.selection)), true)
                : this.text.length();
        this.collapseTo(lineEnd);
    }

    public final void moveToLineStart() {
        this.goal.b = Float.NaN;
        if (this.text.isEmpty()) {
            return;
        }
        m0_2 layoutResult = this.layout;
        int lineStart = layoutResult != null
                ? layoutResult.h(layoutResult.e(o0_2.f(this.selection)))
                : 0;
        this.collapseTo(lineStart);
    }

    /**
     * Keeps the constructor's start and takes the current end: start 3 then collapseTo(10) gives
     * start 3, end 10.
     */
    public final void updateSelectionEnd() {
        if (this.text.isEmpty()) {
            return;
        }
        int start = (int) (this.textFieldValue.e >> 32);
        this.selection = f2.f0_2.b(start, (int) (this.selection & 0xffffffffL));
    }

    public final void collapseTo(int i) {
        this.selection = f2.f0_2.b(i, i);
    }
}
