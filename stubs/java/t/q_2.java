// Stands for androidx.compose.foundation.layout.ColumnScopeInstance (ColumnScope).
package t;

public final class q_2 {
}
