// Stand-in for Compose foundation's PlatformMagnifierFactoryApi28Impl (R8's n.y0_2): a is the instance.
package n;

public final class y0_2 implements w0_2 {
    public static final y0_2 a = new y0_2();
}
