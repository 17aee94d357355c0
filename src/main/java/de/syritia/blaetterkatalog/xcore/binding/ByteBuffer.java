/*
 * Wraps a direct java.nio byte buffer in native byte order, used either as raw bytes or as a
 * 32-bit pixel image of width x height. Indexed get and set calls use absolute positions. The bulk
 * copy and fill methods move the buffer position themselves. _nativeBitmapRow is a scratch array
 * for copyBytes, sized by the constructor that was used.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public class ByteBuffer {
    private java.nio.ByteBuffer byteBuffer = null;
    int width, height;
    byte [] _nativeBitmapRow;
    int _nativeBitmapRowCount;
    int _nativeBitmapRowX;
    int _nativeBitmapRowY;

    public static ByteBuffer create(int size) {
        return new ByteBuffer(size);
    }
    public static ByteBuffer createSize(int width, int height) {
        return new ByteBuffer(width, height);
    }

    private ByteBuffer(int size) {
        byteBuffer = java.nio.ByteBuffer.allocateDirect(size);
        byteBuffer.order(ByteOrder.nativeOrder());
        _nativeBitmapRow = new byte[size];
    }

    private ByteBuffer(int width, int height) {
        byteBuffer = java.nio.ByteBuffer.allocateDirect(4 * width * height);
        byteBuffer.order(ByteOrder.nativeOrder());
        this.width = width;
        this.height = height;
        _nativeBitmapRow = new byte[4 * width];
        _nativeBitmapRowCount = -1;
        _nativeBitmapRowX = -1;
        _nativeBitmapRowY = -1;
    }

    public void clear() {
        int i;
        // Clearing resets the position, and the loop then zeroes the buffer one int at a time.
        // This leaves the position at the last int written, not at 0.
        byteBuffer.clear();
        for (i = 0; i < byteBuffer.capacity()/4; i++) {
            byteBuffer.putInt(0);
        }
    }

    public void copy(ByteBuffer src) {
        // Relative put: src is copied from its current position into this buffer at its current
        // position, and both positions advance.
        byteBuffer.put(src.getNativeByteBuffer());
    }

    public void copyByte(ByteBuffer src, int srcPos, int dstPos) {
        byteBuffer.put(dstPos, src.getNativeByteBuffer().get(srcPos));
    }

    public void copyBytes(ByteBuffer src, int srcPos, int bytes, int dstPos) {
        java.nio.ByteBuffer nativeByteBuffer = src.getNativeByteBuffer();
        // Both positions are changed by this call. bytes must fit in the scratch array, which is
        // size bytes or 4 * width bytes long.
        nativeByteBuffer.position(srcPos);
        nativeByteBuffer.get(_nativeBitmapRow, 0, bytes);
        byteBuffer.position(dstPos);
        byteBuffer.put(_nativeBitmapRow, 0, bytes);
    }

    /**
     * pitch is the row length in pixels. The first byte written is at 4 * (y * pitch + x), and
     * each following row starts 4 * pitch bytes further on.
     */
    public void fill(int pitch, int x, int y, int w, int h, int value) {
        byte [] imageLine = new byte[4 * w];
        int n, i, a;
        n = 0;
        i = 4 * w;
        while (n < i) {
            // Bytes are written most significant first whatever the buffer order, so 0x11223344
            // gives 11 22 33 44. setPixel, by contrast, uses the native order.
            imageLine[n] = (byte)(value >> 24);
            imageLine[n + 1] = (byte)(value >> 16);
            imageLine[n + 2] = (byte)(value >> 8);
            n += 4;
            imageLine[n - 1] = (byte)value;
        }
        n = 0;
        a = 4 * (y * pitch + x);
        while (n < h) {
            byteBuffer.position(a);
            a += 4 * pitch;
            byteBuffer.put(imageLine);
            n++;
        }
    }

    public java.nio.ByteBuffer getNativeByteBuffer() {
        return byteBuffer;
    }

    public int get(int i) {
        return byteBuffer.get(i);
    }

    public void free() {
        if (byteBuffer != null) {
            byteBuffer.clear();
            byteBuffer = null;
        }
    }

    /**
     * Behaves the same as setByte: stores the low 8 bits of v at absolute index i.
     */
    public void set(int i, int v) {
        byteBuffer.put(i, (byte)v);
    }

    public void setByte(int i, int v) {
        byteBuffer.put(i, (byte)v);
    }

    public void setBytesData(Object oByteArray, int offset, int length, int destOffset) {
        byte[] array = (byte[])oByteArray;
        byteBuffer.position(destOffset);
        byteBuffer.put(array, offset, length);
    }

    /**
     * Unlike setBytesData, this writes at the current position and advances it.
     */
    public void setFromArray(byte[] byteArray, int arrayOffset, int length) {
        byteBuffer.put(byteArray, arrayOffset, length);
    }

    public void setPixel(int x, int y, int color) {
        byteBuffer.putInt(4 * (y * width + x), color);
    }

    public int size() {
        if (byteBuffer != null) {
            return byteBuffer.capacity();
        }
        return 0;
    }
}
