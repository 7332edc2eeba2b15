package pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to a few byte arrays for reuse.
 */
public final class ByteArrayPool {
    private static final int MAX_ARRAYS = 8;
    private final List<byte[]> arrays = new ArrayList<>();

    /** Returns a pooled array at least size long, or a new one. */
    public synchronized byte[] get(int size) {
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.get(i).length >= size) {
                return arrays.remove(i);
            }
        }
        return new byte[size];
    }

    /** Returns array to the pool; it is dropped when the pool is full. */
    public synchronized void put(byte[] array) {
        if (arrays.size() < MAX_ARRAYS) {
            arrays.add(array);
        }
    }
}
