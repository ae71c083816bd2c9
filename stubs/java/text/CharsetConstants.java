// Adapter for R8's names of kotlin.text.Charsets.UTF_8, the charset of Kotlin's String(bytes) and toByteArray().
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    private CharsetConstants() {}

    public static final Charset DECODE_CHARSET = Charsets.UTF_8;
    public static final Charset ENCODE_CHARSET = Charsets.UTF_8;
}
