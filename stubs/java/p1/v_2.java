// Stand-in for Compose UI's PointerInputScope (R8's p1.v_2), a library fragment no job reaches.
package p1;

public interface v_2 {
}
