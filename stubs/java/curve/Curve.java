// Stand-in for Compose ui-graphics' DoubleFunction (a colour-space transfer curve).
package curve;

public interface Curve {
    double apply(double value);
}
