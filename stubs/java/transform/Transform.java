// Stand-in for Compose's Easing (a float-to-float transform).
package transform;

public interface Transform {
    float transform(float value);
}
