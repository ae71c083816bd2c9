/*
 * Immutable copy state that carries a completion message. Equality and hashing depend on the
 * message alone, and the text form always reports success as true.
 */
package app.volume2;

public final class CompletedState extends CopyState {
    public final String message;

    public CompletedState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedState)) {
            return false;
        } else {
            CompletedState that = (CompletedState)other;
            if (!this.message.equals(that.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The success flag is fixed, so Boolean.hashCode(true), which is 1231, is a constant
        // offset. A message hashing to 2 gives 1231 + 62 = 1293.
        return Boolean.hashCode(true) + this.message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Completed(message=" + this.message + ", success=true)";
    }
}
