// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader, which a0_2 implements.
package support;

import kit.LoaderCallback;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
