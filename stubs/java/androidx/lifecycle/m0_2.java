// Stand-in for an R8-named AndroidX result holder (probably ActivityResultContract.SynchronousResult); no job reaches it.
package androidx.lifecycle;

public class m0_2 {
}
