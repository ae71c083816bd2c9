// Stands for androidx.compose.runtime.RecomposeScopeImpl: d is the block that composes the scope again.
package m0;

public final class y1_2 {
    public kotlin.jvm.functions.Function2<?, ?, ?> d;
}
