/*
 * Checks that ImageHeaderParserUtils asks a list of parsers in turn and stops at the first known
 * answer, for orientation and for type. The fake parsers log the first byte they read, which shows
 * how many were asked and whether each one started at the front of the stream.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.*;
import static org.junit.Assert.*;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.*;
import java.util.*;
import org.junit.Test;
import pool.ByteArrayPool;

public class ImageHeaderParserUtilsTest {
    private final List<Integer> firstBytes = new ArrayList<>();
    private final ByteArrayPool pool = new ByteArrayPool();
    private final InputStream bytes = new ByteArrayInputStream(new byte[] {7, 8, 9});

    /**
     * Both methods log the byte read first, because getOrientation goes through getType.
     */
    private ImageHeaderParser parser(int orientation, ImageType type) {
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws IOException {
                firstBytes.add(is.read());
                return type;
            }
            public int getOrientation(InputStream is, ByteArrayPool p) throws IOException {
                getType(is);
                return orientation;
            }
        };
    }

    @Test
    public void firstKnownOrientationWinsOnAWrappedUnmarkableStream() throws IOException {
        InputStream unmarkable = new InputStream() {
            public int read() throws IOException { return bytes.read(); }
        };
        var parsers = List.of(parser(-1, null), parser(6, null), parser(3, null));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable, pool));
        // Two reads of 7: the second parser started from the first byte again although the raw
        // stream cannot mark, and the third was never asked.
        assertEquals(List.of(7, 7), firstBytes);
        // -1 is the value the first parser returned and the utility passed over as unknown.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, pool));
    }

    @Test
    public void firstKnownTypeWins() throws IOException {
        var parsers = List.of(parser(0, UNKNOWN), parser(0, PNG), parser(0, JPEG));
        // UNKNOWN from the first parser is passed over, and PNG ends the search before JPEG is
        // reached.
        assertEquals(PNG, ImageHeaderParserUtils.b(parsers, bytes, pool));
        assertEquals(List.of(7, 7), firstBytes);
        assertEquals(UNKNOWN, ImageHeaderParserUtils.b(parsers, null, pool));
    }
}
