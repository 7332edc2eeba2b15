package stream;

import pool.ByteArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream with mark/reset whose buffer comes from the pool and goes back on close.
 */
public class MarkableInputStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    private final ByteArrayPool pool;

    public MarkableInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(BUFFER_SIZE);
    }

    @Override
    public void close() throws IOException {
        // The buffer may have grown past the mark; whichever array is current goes back.
        byte[] array = buf;
        super.close();
        if (array != null) {
            pool.put(array);
        }
    }
}
