/*
 * Holds floats in a direct, native-ordered byte buffer of 4 bytes per float, exposed as a java.nio
 * FloatBuffer with absolute-index access. Values pass in and out as doubles and are stored as
 * floats.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public class FloatBuffer {
    private java.nio.FloatBuffer floatBuffer = null;

    public static FloatBuffer create(int size) {
        return new FloatBuffer(size);
    }

    private FloatBuffer(int size) {
        java.nio.ByteBuffer nativeBuffer = java.nio.ByteBuffer.allocateDirect(4 * size);
        nativeBuffer.order(ByteOrder.nativeOrder());
        floatBuffer = nativeBuffer.asFloatBuffer();
    }

    public void clear() {
        if (floatBuffer != null) {
            // After clear the buffer is dropped, so size returns 0 and toString returns an empty
            // string.
            floatBuffer.clear();
            floatBuffer = null;
        }
    }

    public double get(int i) {
        return floatBuffer.get(i);
    }

    public java.nio.FloatBuffer getNativeFloatBuffer() {
        return floatBuffer;
    }

    public void set(int i, double f) {
        floatBuffer.put(i, (float)f);
    }

    public int size() {
        if (floatBuffer != null) {
            return floatBuffer.capacity();
        }
        return 0;
    }

    @Override
    public String toString() {
        String result = "";
        int i;
        for (i = 0; i < size(); i++) {
            if (i > 0) {
                result += " ";
            }
            result = result + floatBuffer.get(i);
        }
        return result;
    }
}
