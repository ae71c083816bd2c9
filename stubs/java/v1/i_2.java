// Stand-in for Compose ui's CompositionLocalConsumerModifierNode (R8's v1.i_2): a type only.
package v1;

public interface i_2 {
}
