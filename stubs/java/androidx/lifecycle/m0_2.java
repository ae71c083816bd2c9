// Stand-in for an R8-merged library class (emoji2's config helpers in a0_2, a synchronous result in DeferredTask): constructor only.
package androidx.lifecycle;

public final class m0_2 {
    public m0_2(int kind) {
    }
}
