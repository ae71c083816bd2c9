// Stands for androidx.compose.material3.TextKt: b is Text(text, modifier, color, ..., style); a is LocalTextStyle.
package j0;

import compose.host.Node;

/**
 * Text keeps only its string and colour here; Compose also applies style and line limits.
 */
public final class r3_2 {
    private r3_2() {}

    public static final m0.y2 a = new m0.y2(new f2.p0_2(0L));

    public static void b(String text, y0.r_2 modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, f2.p0_2 style, m0.s_2 composer, int changed,
            int changed1, int defaults) {
        Node node = Node.open(composer, "Text", modifier);
        node.text = text;
        node.color = color;
        Node.close(composer);
    }
}
