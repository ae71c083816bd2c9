// Stand-in for an unidentified Compose layout type: a parameter type only in a0_2.
package layout;

public final class LayoutOwner {
}
