// Stand-in for Compose ui-text's ImmutableBool: a state whose value never changes.
package emojistate;

import state.ReadableValue;

public final class FixedValue implements ReadableValue {
    private final boolean value;

    public FixedValue(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
