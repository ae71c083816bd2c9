// Stands for the type of ComposeUiNode.Constructor: a Function0 that makes a node.
package v1;

public interface z_2 extends p4.a_2 {
}
