// Stand-in for Compose foundation's drag event (R8's r.p_2) carrying a packed Offset: constructor only.
package r;

public final class p_2 {
    public p_2(long offset) {
    }
}
