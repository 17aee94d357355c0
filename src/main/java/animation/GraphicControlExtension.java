package animation;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

/**
 * A GIF graphic control extension (block 0x21 0xF9): delay, disposal and transparency of the next
 * image. active turns true once one has been read.
 */
public final class GraphicControlExtension {
    public boolean active = false;
    /** In hundredths of a second. */
    public int delay = 0;
    public DisposalMethod disposalMethod = DisposalMethod.UNDEFINED;
    public boolean userInput = false;
    public boolean transparentColor = false;
    public int transparentIndex = -1;

    /** Reads the block after its label byte, up to and including the block terminator. */
    public void read(ByteReader input) {
        input.readByte(); // block size, always 4
        int packed = input.readByte();
        disposalMethod = DisposalMethod.fromCode((packed >> 2) & 7);
        userInput = (packed & 2) != 0;
        transparentColor = (packed & 1) != 0;
        int low = input.readByte();
        int high = input.readByte();
        delay = low | (high << 8);
        transparentIndex = input.readByte();
        input.readByte(); // block terminator
        active = true;
    }
}
