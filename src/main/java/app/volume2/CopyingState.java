/*
 * Immutable copy state for a copy in progress, holding a progress text plus current and total
 * counts; two instances are equal only when all three fields match.
 */
package app.volume2;

public final class CopyingState extends CopyState {
    public final String progress;
    public final int current;
    public final int total;

    public CopyingState(int current, int total, String progress) {
        super();
        // Only progress is checked; current and total are stored as given, with no range or
        // ordering check between them.
        if (progress == null) {
            throw new NullPointerException();
        } else {
            this.progress = progress;
            this.current = current;
            this.total = total;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CopyingState)) {
            return false;
        } else {
            CopyingState that = (CopyingState)other;
            if (!q4.j_2.a(this.progress, that.progress)) {
                return false;
            } else if (this.current != that.current) {
                return false;
            } else {
                return this.total == that.total;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The progress hash is scaled by 31 and passed with current to the helper.
        // Integer.hashCode returns its argument, so a total of 5 adds exactly 5.
        int progressHash = this.progress.hashCode() * 31;
        int combined = m.g_2.a(this.current, progressHash, 31);
        return Integer.hashCode(this.total) + combined;
    }

    @Override
    public final String toString() {
        return "Copying(progress=" + this.progress + ", current=" + this.current + ", total=" + this.total + ")";
    }
}
