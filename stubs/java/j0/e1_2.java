// Stands for androidx.compose.material3.IconKt: a is Icon(imageVector, contentDescription, modifier, tint).
package j0;

import compose.host.Node;

/**
 * Ignores tint, draws nothing, unlike material3's tinted Icon.
 */
public final class e1_2 {
    private e1_2() {}

    public static void a(k1.e_2 imageVector, String contentDescription, y0.r_2 modifier, long tint, m0.s_2 composer,
            int changed, int defaults) {
        Node node = Node.open(composer, "Icon", modifier);
        node.value = imageVector.name;
        node.label = contentDescription;
        Node.close(composer);
    }
}
