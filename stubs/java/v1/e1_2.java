// Stand-in for the R8-named block type (v1.e1_2) NodeCoordinator observes: a type only.
package v1;

public interface e1_2 {
}
