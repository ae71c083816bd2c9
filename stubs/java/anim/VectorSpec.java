// Stand-in for animation-core's VectorizedFiniteAnimationSpec, which a0_2 implements: the members it overrides.
package anim;

public interface VectorSpec {
    boolean isInfinite();

    long durationNanos(ValueVector start, ValueVector end, ValueVector startVelocity);

    ValueVector valueAtNanos(long timeNanos, ValueVector start, ValueVector end, ValueVector startVelocity);

    ValueVector velocityAtNanos(long timeNanos, ValueVector start, ValueVector end, ValueVector startVelocity);

    ValueVector endVelocity(ValueVector start, ValueVector end, ValueVector startVelocity);
}
