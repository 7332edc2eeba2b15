/*
 * Reads lines from a byte stream through its own 8192-byte buffer. pos and end mark the unread
 * part of buf, and a null buf means the reader is closed. readLine first looks for a newline
 * inside the buffered bytes. Otherwise it collects bytes across as many refills as needed. Every
 * public read and the close take the stream's lock, so those calls never overlap.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;
    public final InputStream in;

    public LineReader(InputStream in, Charset charset) {

        // Only the charset equal to IoUtils.CHARSET is accepted. A null charset throws
        // NullPointerException and any other charset throws IllegalArgumentException.
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(IoUtils.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.in = in;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    public void close() throws IOException {
        synchronized(this.in) {
            // Clearing buf makes a second close a no-op and makes later reads fail with "closed".
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public final void fillBuf() throws IOException {
        int result = this.in.read(this.buf, 0, this.buf.length);
        // End of stream surfaces as EOFException. A last line with no trailing newline therefore
        // ends in an exception, and its bytes are not returned.
        if (result == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = result;
        }
    }

    public String readLine() throws IOException {
        synchronized(this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.end) {
                    this.fillBuf();
                }

                int i;
                for(i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == 10) {
                        // A CR just before the LF is dropped: for bytes "ab\r\n" from pos 0, the
                        // LF at 3 has CR at 2, so "ab" is returned and pos becomes 4. When the LF
                        // is the first unread byte, no earlier byte is inspected.
                        int lineEnd = i != this.pos && this.buf[i - 1] == 13 ? i - 1 : i;
                        String res = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return res;
                    }
                }

                // Collects a line that spans several buffer fills; a trailing CR is dropped
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    public String toString() {
                        // The CR check runs on the joined bytes, so a CR at the end of one fill
                        // followed by an LF at the start of the next is still removed.
                        int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                        try {
                            return new String(this.buf, 0, length, charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                do {
                    out.write(this.buf, this.pos, this.end - this.pos);
                    // The buffer is marked empty before refilling, so if the refill throws, pos is
                    // not below end and the next call refills instead of re-reading bytes it
                    // already copied.
                    this.end = -1;
                    this.fillBuf();

                    for(int i1 = this.pos; i1 != this.end; ++i1) {
                        if (this.buf[i1] == 10) {
                            // An LF at the very start of a refill adds no bytes; the line is what
                            // was already collected.
                            if (i1 != this.pos) {
                                out.write(this.buf, this.pos, i1 - this.pos);
                            }

                            this.pos = i1 + 1;
                            return out.toString();
                        }
                    }
                } while(true);
            }
        }
    }
}
