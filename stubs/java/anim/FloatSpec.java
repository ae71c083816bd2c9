// Stand-in for animation-core's FloatAnimationSpec (a type only in a0_2).
package anim;

public interface FloatSpec {
}
