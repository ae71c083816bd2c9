// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (a type only in a0_2).
package kit;

public abstract class LoaderCallback {
}
