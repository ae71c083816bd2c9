// Stands for androidx.compose.foundation.layout.Arrangement.Vertical.
package t;

public interface d_2 {
}
