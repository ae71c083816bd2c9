// Stands for androidx.compose.material3.ProgressIndicatorKt: a is CircularProgressIndicator, b
// LinearProgressIndicator(progress, ...).
package j0;

import compose.host.Node;

import kotlin.jvm.functions.Function0;

/**
 * Unlike Compose, which draws these indicators, this stub only records them as tree nodes.
 */
public final class g2_2 {
    private g2_2() {}

    public static void a(y0.r_2 modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            m0.s_2 composer, int changed, int defaults) {
        Node.open(composer, "Progress", modifier);
        Node.close(composer);
    }

    public static void b(Function0<?> progress, y0.r_2 modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object drawStopIndicator, m0.s_2 composer, int changed) {
        Node node = Node.open(composer, "ProgressBar", modifier);
        node.value = String.valueOf(progress.invoke());
        node.color = color;
        Node.close(composer);
    }
}
