// Stand-in for Compose ui's popup measure policy (R8's u2.e_2.c): a Box's in the headless stand-in.
package u2;

public final class e_2 {
    private e_2() {}

    public static final t1.l0_2 c = t1.l0_2.a;
}
