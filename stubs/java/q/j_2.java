// Stand-in for Compose foundation's ContextMenuState (R8's q.j_2): a type only.
package q;

public final class j_2 {
}
