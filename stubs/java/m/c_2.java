// Stand-in for Compose animation-core's Animatable (R8's m.c_2), headless: nothing animates, so d() (its value) is the
// initial value.
package m;

public final class c_2 {
    private final Object value;

    public c_2(Object initialValue, Object typeConverter, Object visibilityThreshold, int mask) {
        this.value = initialValue;
    }

    public Object d() {
        return value;
    }
}
