// Adapter for R8's name of Kotlin's StringsKt (endsWith, equals ignoring case): hands on to the Kotlin stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringMatchers {
    private StringMatchers() {}

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
