// Stand-in for Compose foundation's TextLayoutState (R8's c0.c2_2): a type only.
package c0;

public final class c2_2 {
}
