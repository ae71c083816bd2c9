// Adapter for R8's outlined throw of Kotlin's maxOf on an empty collection (kotlin.collections' NoSuchElementException).
package v1;

import java.util.NoSuchElementException;

public final class LogUtils {
    private LogUtils() {}

    public static void logError() {
        throw new NoSuchElementException();
    }
}
