// Stand-in for animation-core's VectorizedFloatAnimationSpec: the spring maths is not stood in.
package support;

import anim.ValueVector;

public final class VectorizedSpring {
    /**
     * The animations argument is ignored, and every method below throws instead of computing from
     * it.
     */
    public VectorizedSpring(Object animations) {
    }

    public long durationNanos(ValueVector start, ValueVector end, ValueVector startVelocity) {
        throw new UnsupportedOperationException("VectorizedFloatAnimationSpec is not stood in");
    }

    public ValueVector valueAtNanos(long timeNanos, ValueVector start, ValueVector end, ValueVector startVelocity) {
        throw new UnsupportedOperationException("VectorizedFloatAnimationSpec is not stood in");
    }

    public ValueVector velocityAtNanos(long timeNanos, ValueVector start, ValueVector end, ValueVector startVelocity) {
        throw new UnsupportedOperationException("VectorizedFloatAnimationSpec is not stood in");
    }

    public ValueVector endVelocity(ValueVector start, ValueVector end, ValueVector startVelocity) {
        throw new UnsupportedOperationException("VectorizedFloatAnimationSpec is not stood in");
    }
}
