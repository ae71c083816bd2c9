// Stands for androidx.compose.material3.ButtonColors.
package j0;

public final class s_2 {
    s_2() {}
}
