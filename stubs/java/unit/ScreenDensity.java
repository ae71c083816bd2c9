// Stand-in for Compose's Density (a type only in a0_2).
package unit;

public interface ScreenDensity {
}
