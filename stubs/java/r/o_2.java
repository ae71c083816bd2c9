// Stand-in for Compose foundation's DragEvent.DragCancelled (R8's r.o_2), a library fragment no job reaches.
package r;

public final class o_2 {
    public static final o_2 a = new o_2();
}
