// Stand-in for Okio's BufferedSource: a buffered stream, so the first bytes can be peeked.
package g5;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class BodySource extends BufferedInputStream {
    public BodySource(InputStream in) {
        super(in);
    }

    // The rest of the stream as text.
    public String z(Charset charset) throws IOException {
        return new String(readAllBytes(), charset);
    }
}
