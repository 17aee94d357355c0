package animation;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

/**
 * A GIF image descriptor (block 0x2C): position and size of the image, whether its rows are
 * interlaced and how many entries its local colour table has (0 without one).
 */
public final class ImageDescriptor {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlaced;
    public int localColorTableSize;

    /** Reads the descriptor after its separator byte; values are little-endian. */
    public void read(ByteReader input) {
        left = readUInt16LE(input);
        top = readUInt16LE(input);
        width = readUInt16LE(input);
        height = readUInt16LE(input);
        int packed = input.readByte();
        interlaced = (packed & 0x40) != 0;
        localColorTableSize = (packed & 0x80) != 0 ? 2 << (packed & 7) : 0;
    }

    private static int readUInt16LE(ByteReader input) {
        int low = input.readByte();
        int high = input.readByte();
        return low | (high << 8);
    }
}
