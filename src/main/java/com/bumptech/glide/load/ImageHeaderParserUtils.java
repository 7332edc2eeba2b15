package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import pool.ByteArrayPool;
import stream.MarkableInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 图片解析工具类
 */
public final class ImageHeaderParserUtils {
    /**
     * 根据 InputStream 获取旋转角度
     * @param parsers 解析器列表
     * @param is InputStream 数据流
     * @param byteArrayPool 字节缓存池
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
            ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) { // 如果 InputStream 数据为空，就返回-1
            return -1;
        }

        // Parsers need to rewind between attempts, so a stream without mark/reset support is
        // wrapped first.
        if (!is.markSupported()) { // 不支持 mark 与 reset 方法
            // 用支持 mark 与 reset 方法的流代替
            is = new MarkableInputStream(is, byteArrayPool);
        }
        // The read limit is 5 MiB (5 * 1024 * 1024 = 5,242,880 bytes); a parser that reads past it
        // may make reset fail.
        is.mark(5 * 1024 * 1024); // 标记流的开始位置
        int result = -1; // 图片旋转角度，默认为 -1
        // 遍历解析器列表
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // reset runs in finally, so each parser starts from the same mark; an exception from a
            // parser still propagates after the reset.
            try {
                // 解析获取图片旋转角度
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset(); // 将流重置到标记位置
            }
            // The first parser that returns something other than -1 wins; an empty list or no
            // match returns -1.
            if (result != -1) {
                break;
            }
        }
        return result; // 返回角度
    }

    /**
     * 获取图像类型
     * @param parsers 解析器列表
     * @param is InputStream 数据流
     * @param byteArrayPool 字节缓存池
     */
    public static ImageType b(List<ImageHeaderParser> parsers, InputStream is,
            ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN; // 如果数据流为空，就返回未知类型
        }

        if (!is.markSupported()) {
            is = new MarkableInputStream(is, byteArrayPool);
        }
        is.mark(5 * 1024 * 1024); // 标记流的开始位置
        ImageType result = ImageType.UNKNOWN;
        // 遍历解析器列表
        for (int i = 0, size = parsers.size(); i < size; i++) {
            // 解析器
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getType(is);  // 解析图片类型
            } finally {
                is.reset(); // 将流重置到标记位置
            }
            // Same rule as orientation: the first known type wins, otherwise UNKNOWN.
            if (result != ImageType.UNKNOWN) {
                break;
            }
        }
        return result;
    }
}
