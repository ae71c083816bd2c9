// Stand-in for Compose ui's Constraints as NodeCoordinator keeps them (R8's i1.b_2): a type only.
package i1;

public final class b_2 {
}
