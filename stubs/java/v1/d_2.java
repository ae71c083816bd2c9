// Stand-in for Compose ui's NodeCoordinator lambdas (R8's v1.d_2): h is the on-commit callback, not stood in.
package v1;

public final class d_2 {
    private d_2() {}

    public static final p4.l_2 h = coordinator -> {
        throw new UnsupportedOperationException("NodeCoordinator's on-commit callback is not stood in");
    };
}
