// Stand-in for OkHttp's ResponseBody: the byte source and the charset named by Content-Type.
package g5;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResponseBody implements Closeable {
    private static final Pattern CHARSET = Pattern.compile("(?i);\\s*charset=\"?([-+:.\\w]+)");

    private final BodySource source;
    private final String contentType;

    public ResponseBody(BodySource source, String contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    public BodySource p() {
        return source;
    }

    // The charset parameter of Content-Type, or null when absent or unsupported.
    public Charset e() {
        Matcher m = contentType == null ? null : CHARSET.matcher(contentType);
        return m != null && m.find() && Charset.isSupported(m.group(1)) ? Charset.forName(m.group(1)) : null;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
