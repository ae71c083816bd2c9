// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned: Arrangement.spacedBy(space).
package t;

public final class f_2 implements d0.i_2 {
    public f_2(float space) {}
}
