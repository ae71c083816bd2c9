// Stand-in for the EmojiCompat.InitCallback that Compose ui-text's EmojiCompatStatus registers: constructor only.
package emojistate;

import state.MutableValue;

public final class LoadListener {
    public LoadListener(MutableValue loaded, Object owner) {
    }
}
