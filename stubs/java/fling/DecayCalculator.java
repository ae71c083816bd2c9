// Stand-in for Compose foundation's FlingCalculator: constructor only.
package fling;

import unit.ScreenDensity;

public final class DecayCalculator {
    public DecayCalculator(float friction, ScreenDensity density) {
    }
}
