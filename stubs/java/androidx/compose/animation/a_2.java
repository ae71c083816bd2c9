// Stands for androidx.compose.animation.AnimatedVisibilityKt: b is ColumnScope.AnimatedVisibility(visible, ...,
// content); headless, the content shows at once while visible and is forgotten when not.
package androidx.compose.animation;

import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {}

    public static void b(boolean visible, Object modifier, Object enter, Object exit, Object label,
            Function3<Object, Object, Object, Object> content, m0.s_2 composer, int changed) {
        composer.a0(-1255442516);
        if (visible) {
            content.invoke(new l.h_2(), composer, 0);
        }
        composer.q(false);
    }
}
