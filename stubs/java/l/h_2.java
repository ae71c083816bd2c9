// Stands for androidx.compose.animation.AnimatedVisibilityScope.
package l;

public final class h_2 {
}
