// Stands for androidx.compose.runtime.CompositionLocal: a value the composer hands to the code below it.
package m0;

public final class y2 {
    final Object defaultValue;

    public y2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
