// Adapter for another of R8's names of Kotlin's StringsKt: hands on to the Kotlin stdlib (ignoreCase left false).
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringParsers {
    private StringParsers() {}

    public static boolean endsWithChar(String text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    // defaultsMask is R8's $default mask: the callers pass startIndex themselves and leave ignoreCase at false.
    public static int indexOfChar(String text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static CharSequence trimEnd(String text) {
        return StringsKt.trimEnd(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static String substringBeforeLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static boolean containsChar(String text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String padEnd(String text, int length) {
        return StringsKt.padEnd(text, length, ' ');
    }

    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
