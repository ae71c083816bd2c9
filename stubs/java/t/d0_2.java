// Stands for androidx.compose.foundation.layout.PaddingValues.
package t;

public final class d0_2 {
}
