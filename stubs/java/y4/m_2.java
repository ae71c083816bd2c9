// Adapter for R8's name of Kotlin's StringsKt: U endsWith, Y startsWith, Z toIntOrNull, a0 toLongOrNull.
package y4;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {}

    public static boolean U(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean Y(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static Integer Z(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long a0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    // contentEquals
    public static boolean T(CharSequence first, CharSequence second) {
        return StringsKt.contentEquals(first, second);
    }
}
