// Stand-in for Compose ui's NodeCoordinator (R8's v1.f1_2, also its LayoutCoordinates): a type here.
package v1;

public class f1_2 {
}
