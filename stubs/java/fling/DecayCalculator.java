// Stand-in for Compose foundation's FlingCalculator: constructor only.
package fling;

public final class DecayCalculator {
    public DecayCalculator(float friction, r2.c_2 density) {
    }
}
