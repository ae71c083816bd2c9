// Stands for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical.
package d0;

public interface i_2 extends t.b_2, t.d_2 {
}
