// Adapter for another of R8's names of Kotlin's StringsKt: b0/c0 contains, f0 indexOf, n0 split, q0 substringAfterLast, r0 substringBeforeLast.
package y4;

import java.util.List;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {}

    public static boolean b0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean c0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    // defaultsMask is R8's $default mask: the callers pass startIndex themselves and leave ignoreCase at false.
    public static int f0(CharSequence text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static List<String> n0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String q0(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String r0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }
}
