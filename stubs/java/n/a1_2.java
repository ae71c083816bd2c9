// Stand-in for Compose foundation's PlatformMagnifierFactoryApi29Impl (R8's n.a1_2): a is the instance.
package n;

public final class a1_2 implements w0_2 {
    public static final a1_2 a = new a1_2();
}
