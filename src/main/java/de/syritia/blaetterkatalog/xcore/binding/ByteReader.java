/*
 * Reads big-endian integers and floats sequentially from a byte array, tracking the read position
 * in pos. Running past the end makes readByte return -1 and drop the data, so available turns
 * false. The error codes defined here are stored only through setErrorCode.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.nio.ByteOrder;

public class ByteReader {
    public static final int URL_ERROR = -1;
    public static final int OFFLINE_IO_ERROR = -2;
    public static final int OFFLINE_FILE_NOT_FOUND = -3;
    public static final int SERVER_RESPONSE_FAILED = -4;
    public static final int OUT_OF_MEMORY_ERROR = -5;
    boolean _error;
    byte [] data;
    int pos;
    int _errorCode = 0;

    public ByteReader() {
        _error = false;
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.pos = 0;
        if (data != null) {
            _error = false;
        } else {
            _error = true;
        }
    }

    public boolean available() {
        return data != null;
    }

    public void clear() {
        data = null;
        pos = 0;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public boolean hasError() {
        return _error;
    }

    public int read(ByteBuffer buffer, int offset, int count) {
        int i, num;
        // A count reaching the end is clamped to the remaining bytes. For length 10, pos 8 and
        // count 5, the read copies 2 bytes and returns 2. It returns -1 when nothing is left.
        if (pos + count >= data.length) {
            count = data.length - pos;
        }
        if (count > 0) {
            for (i = 0; i < count; i++) {
                buffer.setByte(offset + i, data[pos++]);
            }
            num = count;
        } else {
            num = -1;
        }
        return num;
    }

    public int readByte() {
        return readByte(false);
    }

    public int readByte(boolean signed) {
        int b;
        // Reading past the end clears the data and resets pos, so later reads also return -1.
        if (data == null || pos >= data.length) {
            clear();
            return -1;
        } else {
            b = (int)data[pos++];
            if (signed && b >= 128) {
                b -= 256;
            } else if (!signed && b < 0) {
                b += 256;
            }
        }
        return b;
    }

    public int readByteDebug() {
        int b;
        b = readByte(false);
        return b;
    }

    public double readFloat() {
        float f;
        // A float is read big-endian from the next 4 bytes, and pos moves 4 bytes forward.
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(data, pos, 4);
        buffer.order(ByteOrder.BIG_ENDIAN);
        f = buffer.getFloat();
        pos += 4;
        return f;
    }

    public int readInt16() {
        int a = readByte(true);
        int b = readByte();
        // The high byte is signed, so 0x12 0x34 gives 4660 and 0xFF 0xFE gives -2.
        return a<<8|b;
    }

    public int readInt32() {
        int a = readByte();
        int b = readByte();
        int c = readByte();
        int d = readByte();
        // Each byte comes in unsigned, so 0x80 0x00 0x00 0x01 produces the int -2147483647 once
        // the top bit reaches the sign.
        return a<<24|b<<16|c<<8|d;
    }

    public int readInt8() {
        int n;
        n = readByte(true);
        return n;
    }

    public int readUInt16() {
        int a = readByte();
        int b = readByte();
        return a<<8|b;
    }

    public int readUInt8() {
        int n;
        n = readByte(false);
        return n;
    }

    public void rewind() {
        pos = 0;
    }

    /**
     * Only null or empty data sets the error flag. A previous error is not cleared, and pos is not
     * reset.
     */
    public void setData(byte[] values) {
        data = values;
        if (values == null || values.length == 0) {
            _error = true;
        }
    }

    public void setErrorCode(int value) {
        _errorCode = value;
    }
}
