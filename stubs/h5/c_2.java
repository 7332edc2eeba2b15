// Stand-in for OkHttp's Util.readBomAsCharset: a byte-order mark picks the charset.
package h5;

import g5.BodySource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class c_2 {
    // The 4-byte marks come first: FF FE 00 00 would otherwise read as UTF-16LE.
    private static final byte[][] BOMS = {{0, 0, (byte) 0xFE, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFE, 0, 0},
            {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, {(byte) 0xFE, (byte) 0xFF}, {(byte) 0xFF, (byte) 0xFE}};
    private static final Charset[] CHARSETS = {Charset.forName("UTF-32BE"), Charset.forName("UTF-32LE"),
            StandardCharsets.UTF_8, StandardCharsets.UTF_16BE, StandardCharsets.UTF_16LE};

    private c_2() {
    }

    /**
     * A byte-order mark is consumed and names the charset; without one the given charset is used,
     * or UTF-8 when that is null.
     */
    public static Charset q(BodySource source, Charset charset) throws IOException {
        source.mark(4);
        byte[] head = source.readNBytes(4);
        source.reset();
        for (int i = 0; i < BOMS.length; i++) {
            int n = BOMS[i].length;
            if (head.length >= n && Arrays.equals(head, 0, n, BOMS[i], 0, n)) {
                source.skip(n);
                return CHARSETS[i];
            }
        }
        return charset != null ? charset : StandardCharsets.UTF_8;
    }
}
