// Stand-in for an R8-named Compose ui graphics type (f1.i0_2), NodeCoordinator's shared default: a type only.
package f1;

public interface i0_2 {
}
