/*
 * Immutable copy state carrying an error message; equality, hash and text form all come from that
 * message.
 */
package app.volume2;

public final class ErrorState extends CopyState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorState) {
                ErrorState that = (ErrorState)other;
                // The message is dereferenced here and in hashCode, yet the constructor accepts it
                // unchecked, so callers must pass a non-null message.
                return this.message.equals(that.message);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
