// Stand-in for Compose runtime's SnapshotKt (R8's w0.f_2), a library fragment no job reaches: q restores a snapshot.
package w0;

public final class f_2 {
    private f_2() {}

    public static void q(m_2 previous) {
    }

    // as TextFieldCursorNavigator reads a snapshot: e() is its read observer, not stood in
    public p4.l_2 e() {
        throw new UnsupportedOperationException("a snapshot's read observer is not stood in");
    }
}
