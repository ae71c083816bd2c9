// Stand-in for Compose ui's MeasureResult (R8's t1.m0_2): a type only.
package t1;

public interface m0_2 {
}
