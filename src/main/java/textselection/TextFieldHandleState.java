/*
 * Immutable value describing a text field handle: its visibility, a packed position, its layout
 * direction and whether the handles are crossed. Value semantics come from equals, hashCode and
 * toString over those four fields. A shared default instance is invisible, uses Ltr direction and
 * has a NaN position.
 */
package textselection;

import c0.h2_2;

public final class TextFieldHandleState {
    public final long position;
    public final boolean visible;
    public final boolean handlesCrossed;
    public final q2.j_2 direction;
    public static final TextFieldHandleState defaultState;

    static {
        // packed position with both coordinates set to NaN
        defaultState = new TextFieldHandleState(false, 9205357640488583168L, q2.j_2.Ltr, false);
    }

    /**
     * The parameters come in the order visible, position, direction, handlesCrossed, which differs
     * from the field order. Callers must pass position second.
     */
    public TextFieldHandleState(boolean visible, long position, q2.j_2 direction, boolean handlesCrossed) {
        this.visible = visible;
        this.position = position;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextFieldHandleState) {
                TextFieldHandleState other = (TextFieldHandleState) obj;
                // Position is compared with e1.b_2.b rather than with raw long equality. Direction
                // is compared by identity.
                if (this.visible != other.visible
                        || !e1.b_2.b(this.position, other.position)
                        || this.direction != other.direction
                        || this.handlesCrossed != other.handlesCrossed) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds visible, position, direction and handlesCrossed together with multiplier 31,
        // hashing position through h2_2.c.
        return Boolean.hashCode(this.handlesCrossed) + ((this.direction.hashCode() + h2_2.c(Boolean.hashCode(this.visible) * 31, 31, this.position)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextFieldHandleState(visible=");
        sb.append(this.visible);
        sb.append(", position=");
        // Position is formatted through e1.b_2.j rather than printed as its raw packed long.
        sb.append(e1.b_2.j(this.position));
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", handlesCrossed=");
        sb.append(this.handlesCrossed);
        sb.append(')');
        return sb.toString();
    }
}
