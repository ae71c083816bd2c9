// Stand-in for an R8-merged AndroidX class (probably ActivityResultContract.SynchronousResult in DeferredTask, emoji2's config helpers in a0_2); no job reaches it.
package androidx.lifecycle;

public class m0_2 {
    public m0_2(int kind) {
    }
}
