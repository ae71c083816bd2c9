// Stands for androidx.compose.ui.Modifier: a chain of elements (f0 is then); the stand-in acts only on clickable ones.
package y0;

import compose.host.Node;

public class r_2 {
    private final r_2 first, second;

    public r_2() {
        this(null, null);
    }

    private r_2(r_2 first, r_2 second) {
        this.first = first;
        this.second = second;
    }

    public final r_2 f0(r_2 other) {
        return new r_2(this, other);
    }

    /** Applies the chain's elements to a node. */
    public void applyTo(Node node) {
        if (first != null) {
            first.applyTo(node);
            second.applyTo(node);
        }
    }
}
