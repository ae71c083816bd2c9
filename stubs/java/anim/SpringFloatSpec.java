// Stand-in for animation-core's FloatSpringSpec: constructor only.
package anim;

/**
 * The arguments are dropped here; FloatSpringSpec keeps them.
 */
public final class SpringFloatSpec implements FloatSpec {
    public SpringFloatSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
    }
}
