/*
 * Holds US-ASCII as the one shared charset for byte and text conversion.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
