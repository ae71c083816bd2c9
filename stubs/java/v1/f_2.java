// Stands for the type of the ComposeUiNode setters: a Function2 of a node and the value it takes.
package v1;

public interface f_2 extends p4.p_2 {
}
