// Stand-in for Compose ui's SemanticsPropertyReceiver (R8's c2.j_2): a type only.
package c2;

public interface j_2 {
}
