/*
 * A fixed-size array of 16-bit values backed by direct memory in the platform's native byte order,
 * read and written by absolute position. getNativeShortBuffer exposes the underlying java.nio
 * buffer itself.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public class ShortBuffer {
    private java.nio.ShortBuffer shortBuffer = null;

    private ShortBuffer(int size) {
        // Two bytes per short: size 3 allocates 6 bytes, viewed as a buffer of capacity 3.
        final java.nio.ByteBuffer byteBuffer = java.nio.ByteBuffer.allocateDirect(size * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        shortBuffer = byteBuffer.asShortBuffer();
    }

    public static ShortBuffer create(int size) {
        return new ShortBuffer(size);
    }

    /**
     * Drops the buffer. Afterwards size() returns 0, toString returns "", and get and set throw
     * NullPointerException.
     */
    public void clear() {
        if (shortBuffer != null) {
            shortBuffer.clear();
            shortBuffer = null;
        }
    }

    public int get(int pos) {
        // The stored short is sign-extended, so -1 reads back as -1.
        return shortBuffer.get(pos);
    }

    public java.nio.ShortBuffer getNativeShortBuffer() {
        return shortBuffer;
    }

    public void set(int pos, int value) {
        // The cast keeps only the low 16 bits, so 70000 is stored and read back as 4464.
        shortBuffer.put(pos, (short) value);
    }

    public int size() {
        if (shortBuffer != null) {
            return shortBuffer.capacity();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Space-separated values such as "1 -2 3".
        String result = "";
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                result += " ";
            }
            result += shortBuffer.get(i);
        }
        return result;
    }
}
