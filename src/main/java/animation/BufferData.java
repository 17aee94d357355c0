package animation;

import java.nio.charset.StandardCharsets;

/**
 * A fixed-size block of bytes (the engine's byte buffer). data and bytes are the same array; size
 * and length are its length.
 */
public final class BufferData {
    public final byte[] data;
    public final byte[] bytes;
    public final int size;
    public final int length;

    private BufferData(byte[] data) {
        this.data = data;
        this.bytes = data;
        this.size = data.length;
        this.length = data.length;
    }

    /** A zero-filled buffer of the given number of bytes. */
    public static BufferData allocate(int size) {
        return new BufferData(new byte[size]);
    }

    /** Copies len bytes of src, from srcPos on, to this buffer at pos. */
    public void copyFrom(int pos, BufferData src, int srcPos, int len) {
        System.arraycopy(src.data, srcPos, data, pos, len);
    }

    /** The bytes read as UTF-8 text. */
    @Override
    public String toString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
