// Stand-in for Compose ui-unit's Constraints (R8's r2.a_2), boxed: a is the packed value.
package r2;

public final class a_2 {
    public final long a;

    public a_2(long a) {
        this.a = a;
    }
}
