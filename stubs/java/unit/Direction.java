// Stand-in for an unidentified Compose unit type (perhaps LayoutDirection): a parameter type only in a0_2.
package unit;

public final class Direction {
}
