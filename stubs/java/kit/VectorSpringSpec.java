// Stand-in for animation-core's per-dimension spring Animations object: constructor only.
package kit;

import anim.ValueVector;

public final class VectorSpringSpec {
    public VectorSpringSpec(float dampingRatio, float stiffness, ValueVector visibilityThreshold) {
    }
}
