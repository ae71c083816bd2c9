// Stands for androidx.compose.foundation.layout.Arrangement.Horizontal.
package t;

public interface b_2 {
}
