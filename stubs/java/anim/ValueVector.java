// Stand-in for animation-core's AnimationVector (a type only in a0_2).
package anim;

public abstract class ValueVector {
}
