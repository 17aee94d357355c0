package animation;

/**
 * 16-bit values stored in a BufferData: byteLength bytes from offset on, two bytes a value.
 */
public final class ShortArrayView {
    public final BufferData buffer;
    public final int offset;
    public final int byteLength;

    public ShortArrayView(BufferData buffer, int offset, int byteLength) {
        this.buffer = buffer;
        this.offset = offset;
        this.byteLength = byteLength;
    }
}
