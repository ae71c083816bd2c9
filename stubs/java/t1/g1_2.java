// Stand-in for Compose ui's SubcomposeMeasureScope (R8's t1.g1_2): a type only.
package t1;

public interface g1_2 {
}
