// Stand-in for Compose ui's pointer-input coordinates type (R8's p1.r_2): a type only.
package p1;

public interface r_2 {
}
