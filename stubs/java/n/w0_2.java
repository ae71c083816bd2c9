// Stand-in for Compose foundation's PlatformMagnifierFactory (R8's n.w0_2): a type only.
package n;

public interface w0_2 {
}
