// Adapter for R8's outlined string concatenations: hands on to the JDK's String.concat.
package util;

public final class HashUtil {
    private HashUtil() {}

    public static String appendNumber(String prefix, int number) {
        return prefix.concat(String.valueOf(number));
    }

    public static String join(String prefix, String name) {
        return prefix.concat(name);
    }
}
