// Stand-in for Compose ui-unit's IntSize (R8's r2.l_2), boxed: a is the packed value (width in the high 32 bits).
package r2;

public final class l_2 {
    public final long a;

    public l_2(long a) {
        this.a = a;
    }
}
