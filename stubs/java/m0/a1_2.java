// Stands for the anonymous type of Composer.Companion.Empty: the marker of an unwritten slot.
package m0;

public final class a1_2 {
    a1_2() {}

    @Override
    public String toString() {
        return "Empty";
    }
}
