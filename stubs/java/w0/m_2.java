// Stand-in for Compose runtime's Snapshot and its companion (R8's w0.m_2), a library fragment no job reaches: the members CopyFilesJob's snapshot-flow variant calls (a, c, h, f, k; u takes a nested snapshot, j makes it current).
package w0;

public class m_2 {
    public static Object a;
    public static final Object c = new Object();
    public static Object h;

    public static void f(Object globalSnapshot) {
    }

    public static m_2 k() {
        return new m_2();
    }

    public m_2 u(p4.l_2 readObserver) {
        return new m_2();
    }

    /**
     * Returns itself, unlike Compose's makeCurrent, which returns the snapshot that was current
     * before.
     */
    public m_2 j() {
        return this;
    }

    public void c() {
    }
}
