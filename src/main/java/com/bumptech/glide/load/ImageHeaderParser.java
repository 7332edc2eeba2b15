package com.bumptech.glide.load;

import pool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the type and orientation from an image's header.
 */
public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, PNG, PNG_A, WEBP, WEBP_A, RAW, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;

    /** Returns the orientation, or -1 when it is unknown. */
    int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException;
}
