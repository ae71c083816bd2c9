// Stand-in for Compose ui's popup lambdas (R8's u2.c_2): i is the popup() semantics block; headless semantics record
// nothing.
package u2;

public final class c_2 {
    private c_2() {}

    public static final p4.l_2 i = properties -> kotlin.Unit.INSTANCE;
}
