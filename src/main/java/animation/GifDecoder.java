/*
 * Decodes a GIF stream from a ByteReader one image at a time. checkData reads the header and
 * logical screen descriptor, and startDecodeGif then sets up the LZW decoder and reads the global
 * colour table. After that, each readNextFrame call reads blocks until it meets an image, the
 * trailer or an error, and decodes any image into the given GifFrame. The integer
 * frameRateControlState carries the position between calls, and readNextFrame stores every result
 * it returns as the next state. Colour tables are RGBA buffers whose alpha bytes are switched to
 * follow the transparent index of the active graphic control extension, and most state can also be
 * read, written and invoked by name through the ModelBase property methods.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * A decoder instance is bound to one input reader; it can be walked again with rewind followed by
 * checkData and startDecodeGif, as countFrames does.
 */
public final class GifDecoder extends ModelBase
{
    public  boolean        error;
    private GifVersion     version;

    private int          backgroundIndex;

    private GifScreenDescriptor           logicalScreenDescriptor;
    private LzwDecoder     decoder;

    /**
     * 0 = read next block, 1 = end of GIF reached, 2 = shut down, -1 = error, 10 = start LZW decoding, 11 = decode frame
     * */
    private int            frameRateControlState;
    /**
     * Set when LZW decoding of an image starts; it is only read back through the property methods.
     */
    private int            lzwStartTime;
    /**
     * Set when readImage starts an image; like lzwStartTime, it is only exposed by name.
     */
    private int            frameDecodeStartTime;

    private Color           backgroundColor;
    private Color           backgroundColorTransparent;
    private BufferData      globalColorTable;
    private BufferData      localColorTable;

    /**
     * Points at either globalColorTable or localColorTable for the image being decoded, and is
     * handed to the frame in continueFrameDecoding.
     */
    private BufferData      currentColorTable;

    private ImageDescriptor     imageDescriptor;
    private ByteReader input;

    public  int                       frameCount;
    private int                       currentFrameNumber;

    /**
     * Only set here and through setProperty; the decoding path never reads it.
     */
    private DisposalMethod previousDisposalMethod;

    // loop count read from the NETSCAPE application extension
    public int                         loops;
    /**
     * Index of the global-table entry whose alpha is currently 0, or -1 when every global entry is
     * opaque; updateColorTable uses it to undo the previous frame's transparency.
     */
    private int                       lastGlobalColorTableTransparentIndex;
    /**
     * Turned true whenever an alpha byte changes; the decoder itself only writes it, and it is
     * read by name.
     */
    private boolean                   colorTableUpdated;
    private GraphicControlExtension graphicControlExtension;

	public GifDecoder(ByteReader input)
    {
        frameRateControlState          = 0;
        error                          = false;
        version                        = null;
        graphicControlExtension        = null;
        logicalScreenDescriptor        = null;
        backgroundColor                = null;
        backgroundColorTransparent     = null;
        globalColorTable               = null;
        localColorTable                = null;
        currentColorTable              = null;
        imageDescriptor                = null;
        decoder                        = null;

        // Nothing is read from input here; checkData must be called first to parse the header.
        this.input                         = input;
        currentFrameNumber             = 0;
        frameCount                     = 0;
        graphicControlExtension        = new GraphicControlExtension();
        logicalScreenDescriptor        = null;
        backgroundColor                = new Color(0.0,0.0,0.0,0.0);
        backgroundColorTransparent     = new Color(0.0,0.0,0.0,0.0);
        backgroundIndex                = 0;
        // Stays 1 unless a NETSCAPE application extension supplies a loop count.
        loops                          = 1;
        // Each table holds up to 256 entries of four bytes (R, G, B, alpha), so 1024 bytes.
        globalColorTable               = BufferData.allocate(256 * 4);
        localColorTable                = BufferData.allocate(256 * 4);
        currentColorTable              = null;
        lastGlobalColorTableTransparentIndex = -1;
        colorTableUpdated              = true;
        imageDescriptor                = new ImageDescriptor();
        decoder                        = null;
        previousDisposalMethod         = DisposalMethod.UNDEFINED;
        frameRateControlState          = 0;
        frameDecodeStartTime           = 0;
    }

	/**
	 * bytesToRead counts entries, not bytes: each entry consumes three input bytes and gets a
	 * fourth, opaque alpha byte of -1 (0xFF). Counts outside 0 to 256 set error without reading
	 * anything, so the input stays where it was.
	 */
	private void readColorTable(BufferData colorTable, int bytesToRead)
    {
        if (bytesToRead >= 0 && bytesToRead <= 256)
        {
            for (int i = 0; i < bytesToRead; i++)
            {
                int r = input.readByte();
                colorTable.bytes[i * 4] = (byte) r;
                int g = input.readByte();
                colorTable.bytes[i * 4 + 1] = (byte) g;
                int b = input.readByte();
                colorTable.bytes[i * 4 + 2] = (byte) b;
                colorTable.bytes[i * 4 + 3] = -1;
            }
        }
        else
        {
            StringBuilderUtils.logErrorCode(bytesToRead, "Global Color Table corrupt ", "GifDecoder");
            error = true;
        }
    }

    /**
     * Extension blocks are consumed inside the loop, so the method only returns for an image (the
     * readImage result), the trailer (1) or an unknown block id (-1). The ids follow the GIF
     * format: 0x21 introduces an extension, 0x2C an image descriptor and 0x3B the trailer.
     */
    private int readBlock(GifFrame frame)
    {

        while (true)
        {
            int blockId = input.readByte();
            switch (blockId)
            {
                case 0x21:
                    readExtension();
                    break;
                case 0x2C:
                    return readImage(frame);
                case 0x3B:
                    // At the trailer, currentFrameNumber holds the number of images decoded into
                    // real frames; images skipped with a null frame do not add to it.
                    frameCount = currentFrameNumber;
                    return 1;
                default:
                {
                    StringBuilderUtils.logErrorMessage("unknown block type - stop 0x", LevelResource.hex(blockId, null), "GifDecoder");
                    error = true;
                    return -1;
                }
            }
        }
    }

    /**
     * Extension labels follow the GIF format: 1 plain text and 0xFE comment are skipped, 0xF9
     * fills the graphic control extension used by the next image, 0xFF is an application
     * extension, and unknown labels are skipped as sub-blocks.
     */
    private void readExtension()
    {
        int extensionType = input.readByte();

        switch (extensionType)
        {
            case 1:
                skipBlock();
                break;
            case 0xF9:
                graphicControlExtension.read(input);
                break;
            case 0xFE:
                skipBlock();
                break;
            case 0xFF:
                readApplicationExtension();
                break;
            default:
                skipBlock();
                break;
        }
    }

    private void readApplicationExtension()
    {
        // In 87a files, application extensions are skipped unread.
        if (version == GifVersion.V87A)
        {
            Log.debug("GifDecoder", "skip extensions as 87a");
            skipBlock();
            return;
        }
        // Layout: a size byte, an 8-byte identifier and a 3-byte authentication code, followed by
        // data sub-blocks. Only NETSCAPE data is parsed; other sub-blocks are skipped.
        input.readByte(); // block size
        String id = readUTFBytes(input, 8);
        readUTFBytes(input, 3); // authentication code
        if ("NETSCAPE".equals(id))
        {
            readNetscapeExtension();
            return;
        }
        skipBlock();
    }

	/**
	 * Returns false unless the first three bytes spell GIF; in that case the version bytes stay
	 * unread. Any version other than 87a or 89a is logged and then treated as 89a.
	 */
	private boolean readHeader()
    {
        String id = readUTFBytes(input, 3);
        boolean result = ValueConverter.areEqual(id, "GIF");
		if (result)
		{
			String v = readUTFBytes(input, 3);
			if (ValueConverter.areEqual(v, "87a"))
			{
				version = GifVersion.V87A;
			}
			else if (ValueConverter.areEqual(v, "89a"))
			{
				version = GifVersion.V89A;
			}
			if (version == null)
			{
				Log.error("GifDecoder", "Unknown GIF version " + ValueConverter.asString(v) + " try to continue with 89a assumption");
				version = GifVersion.V89A;
			}
		}

		return result;
	}

    /**
     * Reads the loop-count sub-block: size, id, two count bytes with the low byte first, and the
     * zero terminator. For example, bytes 3 and 1 give 3 | 1 << 8 = 259.
     */
    private void readNetscapeExtension()
    {
        input.readByte(); //subBlockSize
        input.readByte(); //subBlockId
        int c1 = input.readByte();
        int c2 = input.readByte();
        loops = (int) c1 | (int) c2 << 8;
        input.readByte(); //subBlockSize
    }

    /**
     * GIF data sub-blocks are a length byte followed by that many bytes, ending at a zero length.
     * For example, the bytes 3, a, b, c, 0 are consumed in full. A length that is not positive
     * ends the loop.
     */
    private void skipBlock()
    {
        int blockSize;
        do
        {
            blockSize = input.readByte();
            for (int i = 0; i < blockSize; i++)
            {
                input.readByte();
            }
        }
        while (blockSize > 0);
    }

    /**
     * With a null frame, the image data is skipped rather than decoded. Because readNextFrame
     * stores the returned 0 as the state, the next call reads blocks again.
     */
    private int continueFrameDecoding(GifFrame frame)
    {
        if (frame == null)
        {
            decoder.skipAll(input);
            return 0;
        }
        // State 10, set by readImage, prepares the LZW decoder for the image descriptor just read.
        // State 11 then decodes the whole image within this same call.
        if (frameRateControlState == 10)
        {
            lzwStartTime = GL.getTime();
            decoder.prepareDecode(input, imageDescriptor);
            frameRateControlState = 11;
        }

        if (frameRateControlState == 11)
        {
            GL.getTime();
            decoder.decode(imageDescriptor, frame);
            if (decoder.failed)
            {
                Log.error("GifDecoder", "GraphicsDecoder error");
                error = true;
                return -1;
            }
            else
            {
                // The frame takes its placement, colours and disposal from the descriptor, the
                // graphic control extension and the current table.
                frame.updateDescription(currentColorTable, imageDescriptor, graphicControlExtension, backgroundColorTransparent);
            }
            GL.getTime();

            // A graphic control extension applies to one image only, so it is deactivated until
            // the next 0xF9 block reads it again.
            graphicControlExtension.active = false;
            currentFrameNumber++;
            frameRateControlState = 0;
        }
        frameRateControlState = 0;
        return 0;
    }

    /**
     * Returns 0 after an image (decoded, or skipped for a null frame), 1 at the trailer, 2 once
     * shut down (input is null), or -1 on error. An error state is sticky: every later call
     * returns -1 without reading.
     */
    public final int readNextFrame(GifFrame frame)
    {
        if (frameRateControlState == -1)
        {
            return -1;
        }
        if (input == null)
        {
            return 2;
        }

        if (frameRateControlState == 0) //read next block
        {
            // The assignment makes the returned code the next state, so a 0 keeps the loop on
            // reading blocks.
            return frameRateControlState = readBlock(frame);
        }
        else
        {
            return frameRateControlState = continueFrameDecoding(frame);
        }
    }

	/**
	 * Must come before startDecodeGif, which needs the logical screen descriptor and expects the
	 * input to sit right after it, where the global colour table follows.
	 */
	public final boolean checkData()
    {
		if (input != null)
		{
			if (readHeader())
			{
			    if (logicalScreenDescriptor == null) logicalScreenDescriptor = new GifScreenDescriptor();
				logicalScreenDescriptor.read(input);
				backgroundIndex = logicalScreenDescriptor.backgroundColorIndex;

				int width = logicalScreenDescriptor.width;
				int height = logicalScreenDescriptor.height;
                // The product is taken in long so large dimensions cannot overflow int. 2000 x
                // 2000 = 4,000,000 passes, while 2001 x 2000 fails.
                if (((long) width * (long) height) > 4000000L)
                {
                    Log.error("GifDecoder", "MAX SIZE (width x height) of 4000000 exceeded");
                    error = true;
                    return false;
                }
                // A negative width with a positive height gives a negative product that passes the
                // size limit, so the signs are checked separately.
                if (width < 0)
                {
                    StringBuilderUtils.logErrorCode(width, "width of logic screen description is lower than 0: ", "GifDecoder");
                    error = true;
                    return false;
                }
                if (height < 0)
                {
                    StringBuilderUtils.logErrorCode(height, "height of logic screen description is lower than 0: ", "GifDecoder");
                    error = true;
                    return false;
                }
				return true;
			}
		}
		return false;
	}

	/**
	 * After this, readNextFrame returns 2 and getWidth and getHeight return 0. With dropData
	 * false, the reader's data is left in place and only the reference is dropped.
	 */
	public final void shutdown(boolean dropData)
    {
        frameRateControlState = 2;
        if (input != null)
        {
            if (dropData)
            {
                Log.debug("GifDecoder", "shutdown drop data");
                input.clear();
            } else
            {
                Log.debug("GifDecoder", "shutdown keep data");
            }
            input = null;
        }
        if (decoder != null)
        {
            decoder.shutdown();
            decoder = null;
        }
        graphicControlExtension = null;
        globalColorTable = null;
        localColorTable = null;
        logicalScreenDescriptor = null;
    }

	/**
	 * Logical screen height, or 0 before checkData or after shutdown; getWidth works the same way.
	 */
	public final int getHeight()
    {
		if (logicalScreenDescriptor == null)
		{
			return 0;
		}
		return logicalScreenDescriptor.height;
	}

	public final int getWidth()
    {
		if (logicalScreenDescriptor == null)
		{
			return 0;
		}
		return logicalScreenDescriptor.width;
	}

    /**
     * currentFrameNumber is reset even on error. On error, however, the input is not rewound and
     * the state is kept, so readNextFrame goes on returning -1.
     */
    public final void rewind()
    {
        currentFrameNumber = 0;
        if (error) return;
        if (input != null)
        {
            input.rewind();
        }
        frameRateControlState = 0;
    }

    public final void startDecodeGif()
    {
        // Does nothing until checkData has parsed a screen descriptor.
        if (logicalScreenDescriptor == null) return;
        if (decoder == null)
        {
            // The LZW decoder is sized to the logical screen and reused with reset on later
            // passes.
            decoder = new LzwDecoder(logicalScreenDescriptor.width, logicalScreenDescriptor.height);
        }
        else
        {
            decoder.reset();
        }
        if (logicalScreenDescriptor.globalColorTable)
        {
            readColorTable(globalColorTable, logicalScreenDescriptor.globalColorTableSize);

            // The freshly read global table has every alpha opaque, so no transparent entry is
            // being tracked any more.
            lastGlobalColorTableTransparentIndex = -1;
            if (globalColorTable == null)
            {
                error = true;
                Log.error("GifDecoder", "global color table missing");
            }
        }
    }

    /**
     * Walks the whole stream with a null frame, so image data is skipped instead of decoded, and
     * counts each 0 result. For example, a stream with three images yields 0, 0, 0, then 1 at the
     * trailer, giving 3. The loop also stops on -1 or 2. Afterwards the header, screen descriptor
     * and global table are read again, so the next readNextFrame starts at the first block.
     */
    public final int countFrames()
    {
        int i = 0, a = 0;
        while (a != 1 && a != -1 && a != 2)
        {
            a = readNextFrame(null);
            if (a == 0) i++;
        }
        frameCount = i;
        rewind();
        checkData();
        startDecodeGif();
        return i;
    }
    /** @return -1 on error */
    private int readImage(GifFrame frame)
    {
        // Picks the colour table for this image. A local table is re-read with all entries opaque,
        // so it only needs the new transparent entry cleared. The shared global table instead goes
        // through the tracked path (copy true).
        frameDecodeStartTime = GL.getTime();
        imageDescriptor.read(input);
        currentColorTable = globalColorTable;
        if (imageDescriptor.localColorTableSize > 0)
        {
            readColorTable(localColorTable, imageDescriptor.localColorTableSize);
            currentColorTable = localColorTable;
            updateColorTable(currentColorTable, graphicControlExtension, false);
            colorTableUpdated = true;
        }
        else
        {
            updateColorTable(currentColorTable, graphicControlExtension, true);
        }
        // State 10 makes continueFrameDecoding prepare the LZW decoder in this same call.
        frameRateControlState = 10;
        return continueFrameDecoding(frame);
    }

    /**
     * Reads a fixed number of bytes, such as the 3-byte signature and version or the 8-byte
     * application id, and turns them into a String through BufferData.toString.
     */
    private static String readUTFBytes(ByteReader input,  int bytesToRead)
    {
        BufferData bytes = BufferData.allocate(bytesToRead);
        for (int i = 0; i < bytesToRead; i++)
        {
            int byteValue = input.readByte();
            bytes.bytes[i] = (byte) byteValue;
        }
        return bytes.toString();
    }


    /**
     * Sets alpha 0 on the transparent index of an active extension. transparentIndex times four
     * plus three stays inside the 1024-byte table for indices 0 to 255. With copy false (local
     * table), the entry is written directly. With copy true (global table), the previously
     * transparent entry is first set back to -1. For example, index 5 on one frame and 7 on the
     * next restores entry 5, clears entry 7 and tracks 7.
     */
    private void updateColorTable(BufferData colorTable, GraphicControlExtension gce, boolean copy)
    {
        if (gce == null) return;
        if (gce.active && gce.transparentColor)
        {
            if (!copy)
            {
                colorTable.bytes[gce.transparentIndex * 4 + 3] = 0;
                colorTableUpdated = true;
            }
            else if (lastGlobalColorTableTransparentIndex != gce.transparentIndex)
            {
                if (lastGlobalColorTableTransparentIndex >= 0)
                {
                    colorTable.bytes[lastGlobalColorTableTransparentIndex * 4 + 3] = -1;
                }
                lastGlobalColorTableTransparentIndex = gce.transparentIndex;
                colorTable.bytes[gce.transparentIndex * 4 + 3] = 0;
                colorTableUpdated = true;
            }
        }
        else if (lastGlobalColorTableTransparentIndex >= 0)
        {
            globalColorTable.bytes[lastGlobalColorTableTransparentIndex * 4 + 3] = -1;
            lastGlobalColorTableTransparentIndex = -1;
            colorTableUpdated = true;
        }
    }

    /**
     * Name-based writes of the numeric fields; values are truncated by the int cast (2.9 becomes
     * 2), and unknown names go to ModelBase.
     */
    @Override
    public final double setNumberProperty(String string, double value, boolean quietMode)
    {
        if (string != null)
        {
            switch (string)
            {
                case "_frameRateControlState":
                    frameRateControlState = (int) value;
                    return value;
				case "_frameDecodeStartTime":
					frameDecodeStartTime = (int) value;
					return value;
				case "_lastGlobalColorTableTransparentIndex":
					lastGlobalColorTableTransparentIndex = (int) value;
					return value;
				case "_lzwStartTime":
					lzwStartTime = (int) value;
					return value;
				case "_frameCount":
					frameCount = (int) value;
					return value;
				case "_currentFrameNumber":
					currentFrameNumber = (int) value;
					return value;
				case "_backgroundIndex":
					backgroundIndex = (int) value;
					return value;
				case "_loops":
					loops = (int) value;
					return value;
            }
        }
        return super.setNumberProperty(string, value, quietMode);
    }

	/**
	 * Same names as setNumberProperty, plus the object fields. Booleans are cast to Boolean and
	 * objects to their field types, so a value of another type throws ClassCastException.
	 */
	@Override
	public final Object setProperty(String string, Object value, boolean quietMode)
	{
		if (string != null)
		{
			switch (string)
            {
                case "_colorTableUpdated":
                    colorTableUpdated = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_frameRateControlState":
                    frameRateControlState = (int) ValueConverter.toInt(value);
                    return value;
				case "_frameDecodeStartTime":
					frameDecodeStartTime = ValueConverter.toInt(value);
					return value;
				case "_lastGlobalColorTableTransparentIndex":
					lastGlobalColorTableTransparentIndex = ValueConverter.toInt(value);
					return value;
				case "_lzwStartTime":
					lzwStartTime = ValueConverter.toInt(value);
					return value;
				case "_frameCount":
					frameCount = ValueConverter.toInt(value);
					return value;
				case "_currentFrameNumber":
					currentFrameNumber = ValueConverter.toInt(value);
					return value;
				case "_backgroundIndex":
					backgroundIndex = ValueConverter.toInt(value);
					return value;
				case "_loops":
					loops = (int) ValueConverter.toInt(value);
					return value;
                case "_previousDisposalMethod":
                    previousDisposalMethod = (DisposalMethod)value;
                    return value;
                case "_graphicControlExtension":
                    graphicControlExtension = (GraphicControlExtension) value;
                    return value;
                case "_input":
                    input = (ByteReader) value;
                    return value;
				case "_decoder":
					decoder = (LzwDecoder) value;
					return value;
                case "_lsd":
                    logicalScreenDescriptor = (GifScreenDescriptor) value;
                    return value;
                case "_imageDescriptor":
                    imageDescriptor = (ImageDescriptor) value;
                    return value;
				case "_currentColorTable":
					currentColorTable = (BufferData) value;
					return value;
				case "_globalColorTable":
					globalColorTable = (BufferData) value;
					return value;
				case "_localColorTable":
					localColorTable = (BufferData) value;
					return value;
				case "_backgroundColorTransparent":
					backgroundColorTransparent = (Color) value;
					return value;
				case "_backgroundColor":
					backgroundColor = (Color) value;
					return value;
                case "_error":
                {
                    this.error = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "_version":
                    version = (GifVersion) value;
                    return value;
            }
		}
		return super.setProperty(string, value, quietMode);
	}

    @Override
    public final double getNumberProperty(String string, boolean quietMode, boolean throwException)
    {
        if (string != null)
        {
            switch (string)
            {
                case "_frameRateControlState":
                    return frameRateControlState;
				case "_frameDecodeStartTime":
					return frameDecodeStartTime;
				case "_lastGlobalColorTableTransparentIndex":
					return lastGlobalColorTableTransparentIndex;
				case "_lzwStartTime":
					return lzwStartTime;
				case "_frameCount":
					return frameCount;
				case "_currentFrameNumber":
					return currentFrameNumber;
				case "_backgroundIndex":
					return backgroundIndex;
				case "_loops":
					return loops;
			}
        }
        return super.getNumberProperty(string, quietMode, throwException);
    }

	/**
	 * Field names starting with an underscore return the field itself, while method names return a
	 * MethodRef that invokeMethod later resolves by the same name.
	 */
	@Override
	public final Object getProperty(String string, boolean quietMode, boolean nullPointerException, boolean invokeGetters)
	{
		if (string != null)
		{
			switch (string)
            {
				case "getWidth": return new MethodRef(this, string);
				case "_colorTableUpdated": return colorTableUpdated;
				case "_frameRateControlState": return frameRateControlState;
				case "_frameDecodeStartTime": return frameDecodeStartTime;

				case "_lastGlobalColorTableTransparentIndex": return lastGlobalColorTableTransparentIndex;
				case "_lzwStartTime": return lzwStartTime;
				case "_frameCount": return frameCount;
				case "_currentFrameNumber": return currentFrameNumber;
				case "_backgroundIndex": return backgroundIndex;
				case "_loops": return loops;

                case "rewind": return new MethodRef(this, string);
				case "getFinalFrameCount": return new MethodRef(this, string);
                case "getCurrentFrameCount": return new MethodRef(this, string);
				case "getLoops": return new MethodRef(this, string);
				case "countFrames": return new MethodRef(this, string);
                case "getHeight": return new MethodRef(this, string);
				case "checkData": return new MethodRef(this, string);
                case "startDecodeGif": return new MethodRef(this, string);
				case "hasError": return new MethodRef(this, string);
                case "readNextFrame": return new MethodRef(this, string);
                case "shutdown": return new MethodRef(this, string);
                case "_previousDisposalMethod": return previousDisposalMethod;
                case "_input": return input;
                case "_graphicControlExtension": return graphicControlExtension;
				case "_lsd": return logicalScreenDescriptor;
				case "_decoder": return decoder;
				case "_imageDescriptor": return imageDescriptor;
				case "_currentColorTable": return currentColorTable;
				case "_globalColorTable": return globalColorTable;
				case "_localColorTable": return localColorTable;
				case "_backgroundColorTransparent": return backgroundColorTransparent;
				case "_backgroundColor": return backgroundColor;
                case "_error": return error;
                case "_version": return version;

                case "updateColorTable": return new MethodRef(this, string);
                case "skipBlock": return new MethodRef(this, string);
                case "readHeader": return new MethodRef(this, string);
                case "readExtension": return new MethodRef(this, string);
                case "readNetscapeExtension": return new MethodRef(this, string);
                case "readApplicationExtension": return new MethodRef(this, string);
                case "continueFrameDecoding": return new MethodRef(this, string);
                case "readBlock": return new MethodRef(this, string);
                case "readImage": return new MethodRef(this, string);
                case "readUTFBytes": return new MethodRef(this, string);
				case "readColorTable": return new MethodRef(this, string);
			}
		}
		return super.getProperty(string, quietMode, nullPointerException, invokeGetters);
	}

    /**
     * Arguments are taken from parameter by position. getFinalFrameCount answers frameCount,
     * getCurrentFrameCount answers currentFrameNumber, and getLoops answers loops, each without a
     * matching Java method.
     */
    @Override
    public final Object invokeMethod(String functionName, Object[] parameter)
    {
        if (functionName != null)
        {
            switch (functionName)
            {
				case "readColorTable":
				{
					readColorTable((BufferData) parameter[0], ValueConverter.toInt(parameter[1]));
					return null;
				}
                case "updateColorTable":
                {
                    updateColorTable((BufferData) parameter[0], (GraphicControlExtension) parameter[1], ValueConverter.toBoolean((Boolean) parameter[2]));
                    return null;
                }
                case "continueFrameDecoding": return continueFrameDecoding((GifFrame) parameter[0]);
                case "readImage": return readImage((GifFrame) parameter[0]);
                case "readBlock": return readBlock((GifFrame) parameter[0]);
                case "readUTFBytes": return readUTFBytes((ByteReader) parameter[0], ValueConverter.toInt(parameter[1]));
                case "skipBlock": { skipBlock(); return null; }
                case "readExtension": { readExtension(); return null; }
                case "readHeader": return readHeader();
                case "readNetscapeExtension": { readNetscapeExtension(); return null; }
                case "readApplicationExtension": { readApplicationExtension(); return null; }

                case "countFrames": return countFrames();
                case "getFinalFrameCount": return frameCount;
                case "getLoops": return loops;
                case "rewind": { rewind(); return null; }

				case "getWidth": return getWidth();
				case "getHeight": return getHeight();
				case "checkData": return checkData();
                case "getCurrentFrameCount": return currentFrameNumber;
                case "startDecodeGif": { startDecodeGif(); return null; }
                case "hasError": return error;

                case "shutdown": { shutdown(ValueConverter.toBoolean((Boolean) parameter[0])); return null; }
                case "readNextFrame": return readNextFrame((GifFrame) parameter[0]);
            }
        }
        return super.invokeMethod(functionName, parameter);
    }

    /**
     * Lists the same underscore field names that getProperty answers, written in groups of four,
     * before the names from ModelBase.
     */
    @Override
    public final void addPropertyNames(PropertyWriter writer)
    {
		// model
        StringBuilderUtils.writeFourStrings(writer, "_lzwStartTime", "_frameDecodeStartTime", "_frameRateControlState", "_frameCount");
		StringBuilderUtils.writeFourStrings(writer, "_currentFrameNumber", "_decoder", "_previousDisposalMethod", "_imageDescriptor");
		StringBuilderUtils.writeFourStrings(writer, "_colorTableUpdated", "_lastGlobalColorTableTransparentIndex", "_currentColorTable", "_localColorTable");
		StringBuilderUtils.writeFourStrings(writer, "_globalColorTable", "_loops", "_backgroundIndex", "_backgroundColorTransparent");
		StringBuilderUtils.writeFourStrings(writer, "_backgroundColor", "_error", "_graphicControlExtension", "_lsd");
        writer.add("_version");
        writer.add("_input");
        super.addPropertyNames(writer);
    }

}
