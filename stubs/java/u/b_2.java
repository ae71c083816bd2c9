// Stands for androidx.compose.foundation.lazy.LazyItemScope.
package u;

public final class b_2 {
}
