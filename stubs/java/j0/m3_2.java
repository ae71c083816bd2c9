// Stands for androidx.compose.material3.TextFieldColors.
package j0;

public final class m3_2 {
    m3_2() {}
}
