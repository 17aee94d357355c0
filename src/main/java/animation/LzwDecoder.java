/*
 * Decodes the LZW-compressed image data of one GIF frame into the frame's index-colour buffer, and
 * de-interlaces the result when the descriptor asks for it. The caller must run prepareDecode
 * first, with the data source and the frame's descriptor, then decode. prepareDecode reads the
 * minimum code size and resets the code table, while decode pulls data sub-blocks through
 * readBlock, turns codes into pixel runs on pixelStack and copies each run into the frame. The
 * constructor sizes the pixel buffers for the whole canvas once, so every subframe must fit within
 * it. failed records errors for hasError, and the property overrides expose the whole decoder
 * state by name.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.ByteBuffer;
import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class LzwDecoder extends ModelBase {
   /**
    * Pixels in the current subframe, width times height of its descriptor; decode stops once i
    * reaches it.
    */
   private int pixelCount;

   /**
    * Pixels on the whole canvas; sets the size of the pixel buffers and caps every subframe in
    * prepareDecode.
    */
   private int totalPixelCount;

   /**
    * Sentinel held in old_code to mean that no code has been decoded since the last clear code.
    */
   private int nullCode;

   private int bits;

   /**
    * The code as it was read, kept before the code equals available case replaces code with
    * old_code; it becomes old_code once the new table entry has been added.
    */
   private int inCode;

   private int old_code;

   /**
    * First pixel of the most recently decoded string; it is the suffix of the next table entry and
    * the last pixel in the code equals available case.
    */
   private int first;

   /**
    * Write position in the frame's index-colour buffer for the next pixel run.
    */
   private int pi;

   /**
    * Read position inside block; reset to 0 whenever a new sub-block is loaded.
    */
   private int bi;

   /**
    * Only ever set to true by the shown methods; reset and prepareDecode leave it unchanged, so it
    * stays set unless changed through setProperty("error").
    */
   public boolean failed;

   /**
    * Index of the next free slot in pixelStack; the stack grows downward, so size - 1 means it is
    * empty.
    */
   private int top;

   private int clear;

   private int end_of_information;

   /**
    * Bit accumulator; new bytes enter above the bits already held, and codes are taken from the
    * low end.
    */
   private int datum;

   /**
    * For each table code, the code of the string it extends, stored as a 16-bit value.
    */
   private ShortArrayView prefix;

   private int data_size;

   /**
    * Next free table code; new entries get this number, and a read code above it ends decoding.
    */
   private int available;

   private int MaxStackSize;

   private ByteReader input;

   private BufferData deinterlaced;

   private int code;

   /**
    * For each table code, the last pixel of its string; root codes map to themselves.
    */
   private BufferData suffix;

   private BufferData pixelStack;

   private int count;

   /**
    * Holds the current data sub-block; 256 bytes is enough, since a one-byte length allows at most
    * 255.
    */
   private ByteBuffer block;

   private BufferData pixels;

   private int blockSize;

   /**
    * Pixels written so far in the current subframe.
    */
   private int i;

   private int code_mask;

   private int code_size;

   @Override
   public final void addPropertyNames(PropertyWriter writer) {
      StringBuilderUtils.writeFourStrings(writer, "pixelStack", "suffix", "prefix", "MaxStackSize");
      // The property names do not all match the fields: NullCode, in_code, error, _input,
      // _currentPixelCount and _realPixelCount stand for nullCode, inCode, failed, input,
      // pixelCount and totalPixelCount.
      StringBuilderUtils.writeFourStrings(writer, "block", "blockSize", "NullCode", "pi");
      StringBuilderUtils.writeFourStrings(writer, "bi", "top", "first", "data_size");
      StringBuilderUtils.writeFourStrings(writer, "datum", "i", "count", "code");
      StringBuilderUtils.writeFourStrings(writer, "bits", "old_code", "in_code", "end_of_information");
      StringBuilderUtils.writeFourStrings(writer, "code_size", "code_mask", "clear", "available");
      // Every name is written here, including the buffers and the flag, which only getProperty and
      // setProperty serve.
      StringBuilderUtils.writeFourStrings(writer, "_input", "error", "_currentPixelCount", "_realPixelCount");
      writer.add("_deinterlaced");
      writer.add("_pixels");
      super.addPropertyNames(writer);
   }

   @Override
   public final double getNumberProperty(String name, boolean strict, boolean local) {
      if (name != null) {
         switch(name) {
            case "NullCode":
               return this.nullCode;
            case "code_mask":
               return this.code_mask;
            case "code_size":
               return this.code_size;
            case "available":
               return this.available;
            case "data_size":
               return this.data_size;
            case "end_of_information":
               return this.end_of_information;
            case "i":
               return this.i;
            case "bi":
               return this.bi;
            case "pi":
               return this.pi;
            case "top":
               return this.top;
            case "bits":
               return this.bits;
            case "code":
               return this.code;
            case "clear":
               return this.clear;
            case "count":
               return this.count;
            case "datum":
               return this.datum;
            case "first":
               return this.first;
            case "old_code":
               return this.old_code;
            case "MaxStackSize":
               return this.MaxStackSize;
            case "_currentPixelCount":
               return this.pixelCount;
            case "blockSize":
               return this.blockSize;
            case "_realPixelCount":
               return this.totalPixelCount;
            case "in_code":
               return this.inCode;
            default:
               break;
         }
      }

      return super.getNumberProperty(name, strict, local);
   }

   @Override
   public final Object getProperty(String name, boolean strict, boolean local, boolean quiet) {
      if (name != null) {
         switch(name) {
            // Method names return a MethodRef bound to this decoder; field names return the
            // current value, and buffers are returned by reference.
            case "getCurrentPixelCount":
               return new MethodRef(this, "getCurrentPixelCount");
            case "NullCode":
               return this.nullCode;
            case "_input":
               return this.input;
            case "deinterlace":
               return new MethodRef(this, "deinterlace");
            case "decode":
               return new MethodRef(this, "decode");
            case "readBlock":
               return new MethodRef(this, "readBlock");
            case "code_mask":
               return this.code_mask;
            case "code_size":
               return this.code_size;
            case "prefix":
               return this.prefix;
            case "suffix":
               return this.suffix;
            case "available":
               return this.available;
            case "_deinterlaced":
               return this.deinterlaced;
            case "data_size":
               return this.data_size;
            case "end_of_information":
               return this.end_of_information;
            case "shutdown":
               return new MethodRef(this, "shutdown");
            case "pixelStack":
               return this.pixelStack;
            case "i":
               return this.i;
            case "bi":
               return this.bi;
            case "pi":
               return this.pi;
            case "top":
               return this.top;
            case "bits":
               return this.bits;
            case "code":
               return this.code;
            case "skip":
               return new MethodRef(this, "skip");
            case "block":
               return this.block;
            case "clear":
               return this.clear;
            case "count":
               return this.count;
            case "datum":
               return this.datum;
            case "error":
               return this.failed;
            case "first":
               return this.first;
            case "reset":
               return new MethodRef(this, "reset");
            case "hasError":
               return new MethodRef(this, "hasError");
            case "old_code":
               return this.old_code;
            case "MaxStackSize":
               return this.MaxStackSize;
            case "_currentPixelCount":
               return this.pixelCount;
            case "prepareDecode":
               return new MethodRef(this, "prepareDecode");
            case "blockSize":
               return this.blockSize;
            case "_realPixelCount":
               return this.totalPixelCount;
            case "_pixels":
               return this.pixels;
            case "in_code":
               return this.inCode;
            case "getPixel":
               return new MethodRef(this, "getPixel");
            case "skipAll":
               return new MethodRef(this, "skipAll");
            default:
               break;
         }
      }

      return super.getProperty(name, strict, local, quiet);
   }

   @Override
   public final Object invokeMethod(String name, Object[] args) {
      if (name != null) {
         switch(name) {
            case "getCurrentPixelCount":
               // getCurrentPixelCount and hasError answer from fields directly, and getPixel
               // returns the pixels buffer allocated in the constructor, not the frame's image;
               // skip runs skipBlocks.
               return this.pixelCount;
            case "deinterlace":
               // Arguments are cast to the expected types, so a wrong type throws
               // ClassCastException, and too few arguments throw ArrayIndexOutOfBoundsException.
               this.deinterlace((GifFrame)args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
               return null;
            case "decode":
               return this.decode((ImageDescriptor)args[0], (GifFrame)args[1]);
            case "readBlock":
               return this.readBlock();
            case "shutdown":
               this.shutdown();
               return null;
            case "skip":
               this.skipBlocks();
               return null;
            case "reset":
               this.reset();
               return null;
            case "hasError":
               return this.failed;
            case "prepareDecode":
               this.prepareDecode((ByteReader)args[0], (ImageDescriptor)args[1]);
               return null;
            case "getPixel":
               return this.pixels;
            case "skipAll":
               this.skipAll((ByteReader)args[0]);
               return null;
            default:
               break;
         }
      }

      return super.invokeMethod(name, args);
   }

   @Override
   public final Object setProperty(String name, Object value, boolean strict) {
      if (name != null) {
         switch(name) {
            case "NullCode":
               this.nullCode = ValueConverter.toInt(value);
               return value;
            case "_input":
               // Object-typed names are cast straight into their fields, so a value of the wrong
               // type throws ClassCastException; numbers go through ValueConverter.toInt.
               this.input = (ByteReader)value;
               return value;
            case "code_mask":
               this.code_mask = ValueConverter.toInt(value);
               return value;
            case "code_size":
               this.code_size = ValueConverter.toInt(value);
               return value;
            case "prefix":
               this.prefix = (ShortArrayView)value;
               return value;
            case "suffix":
               this.suffix = (BufferData)value;
               return value;
            case "available":
               this.available = ValueConverter.toInt(value);
               return value;
            case "_deinterlaced":
               this.deinterlaced = (BufferData)value;
               return value;
            case "data_size":
               this.data_size = ValueConverter.toInt(value);
               return value;
            case "end_of_information":
               this.end_of_information = ValueConverter.toInt(value);
               return value;
            case "pixelStack":
               this.pixelStack = (BufferData)value;
               return value;
            case "i":
               this.i = ValueConverter.toInt(value);
               return value;
            case "bi":
               this.bi = ValueConverter.toInt(value);
               return value;
            case "pi":
               this.pi = ValueConverter.toInt(value);
               return value;
            case "top":
               this.top = ValueConverter.toInt(value);
               return value;
            case "bits":
               this.bits = ValueConverter.toInt(value);
               return value;
            case "code":
               this.code = ValueConverter.toInt(value);
               return value;
            case "block":
               this.block = (ByteBuffer)value;
               return value;
            case "clear":
               this.clear = ValueConverter.toInt(value);
               return value;
            case "count":
               this.count = ValueConverter.toInt(value);
               return value;
            case "datum":
               this.datum = ValueConverter.toInt(value);
               return value;
            case "error":
               this.failed = ValueConverter.toBoolean((Boolean)value);
               return value;
            case "first":
               this.first = ValueConverter.toInt(value);
               return value;
            case "old_code":
               this.old_code = ValueConverter.toInt(value);
               return value;
            case "MaxStackSize":
               this.MaxStackSize = ValueConverter.toInt(value);
               return value;
            case "_currentPixelCount":
               this.pixelCount = ValueConverter.toInt(value);
               return value;
            case "blockSize":
               this.blockSize = ValueConverter.toInt(value);
               return value;
            case "_realPixelCount":
               this.totalPixelCount = ValueConverter.toInt(value);
               return value;
            case "_pixels":
               this.pixels = (BufferData)value;
               return value;
            case "in_code":
               this.inCode = ValueConverter.toInt(value);
               return value;
            default:
               break;
         }
      }

      return super.setProperty(name, value, strict);
   }

   @Override
   public final double setNumberProperty(String name, double value, boolean strict) {
      if (name != null) {
         switch(name) {
            case "NullCode":
               // Every int field takes the value truncated toward zero; the untruncated value is
               // returned.
               this.nullCode = (int)value;
               return value;
            case "code_mask":
               this.code_mask = (int)value;
               return value;
            case "code_size":
               this.code_size = (int)value;
               return value;
            case "available":
               this.available = (int)value;
               return value;
            case "data_size":
               this.data_size = (int)value;
               return value;
            case "end_of_information":
               this.end_of_information = (int)value;
               return value;
            case "i":
               this.i = (int)value;
               return value;
            case "bi":
               this.bi = (int)value;
               return value;
            case "pi":
               this.pi = (int)value;
               return value;
            case "top":
               this.top = (int)value;
               return value;
            case "bits":
               this.bits = (int)value;
               return value;
            case "code":
               this.code = (int)value;
               return value;
            case "clear":
               this.clear = (int)value;
               return value;
            case "count":
               this.count = (int)value;
               return value;
            case "datum":
               this.datum = (int)value;
               return value;
            case "first":
               this.first = (int)value;
               return value;
            case "old_code":
               this.old_code = (int)value;
               return value;
            case "MaxStackSize":
               this.MaxStackSize = (int)value;
               return value;
            case "_currentPixelCount":
               this.pixelCount = (int)value;
               return value;
            case "blockSize":
               this.blockSize = (int)value;
               return value;
            case "_realPixelCount":
               this.totalPixelCount = (int)value;
               return value;
            case "in_code":
               this.inCode = (int)value;
               return value;
            default:
               break;
         }
      }

      return super.setNumberProperty(name, value, strict);
   }

   /**
    * Rearranges the frame's rows from GIF interlaced order into top-to-bottom order. The source is
    * read row by row, while the target jumps through the four passes: rows 0, 8, 16 and on; rows
    * 4, 12 and on; rows 2, 6, 10 and on; then every odd row.
    */
   private void deinterlace(GifFrame frame, int width, int height) {
      int source = 0;
      BufferData image = frame.indexColorImage;
      if (this.deinterlaced == null) {
         // Allocated once, sized for the whole canvas, and kept across frames.
         this.deinterlaced = BufferData.allocate(this.totalPixelCount);
      }

      int total = width * height;
      // Each pass end is a row count times width. For height 10, pass 1 has (17 >>> 3) = 2 rows (0
      // and 8), pass 2 has (13 >>> 3) = 1 row (4), pass 3 has (11 >>> 2) = 2 rows (2 and 6), and
      // pass 4 takes the remaining 5 odd rows.
      int pass1Rows = height + 7 >>> 3;
      int pass2Rows = (height + 3 >>> 3) + pass1Rows;
      int pass1End = pass1Rows * width;
      int pass2End = pass2Rows * width;
      int pass3End = ((height + 1 >>> 2) + pass2Rows) * width;
      int twoRows = width << 1;
      int fourRows = width << 2;
      int eightRows = width << 3;

      // pass 1: every 8th row, starting at row 0
      int target;
      for(target = 0; source < pass1End; target += eightRows) {
         for(int x = 0; x < width; ++x) {
            this.deinterlaced.data[target + x] = image.data[x + source];
         }

         source += width;
      }

      // pass 2: every 8th row, starting at row 4
      for(target = fourRows; source < pass2End; target += eightRows) {
         for(int x = 0; x < width; ++x) {
            this.deinterlaced.data[target + x] = image.data[x + source];
         }

         source += width;
      }

      // pass 3: every 4th row, starting at row 2
      for(target = twoRows; source < pass3End; target += fourRows) {
         for(int x = 0; x < width; ++x) {
            this.deinterlaced.data[target + x] = image.data[x + source];
         }

         source += width;
      }

      // pass 4: every 2nd row, starting at row 1
      for(target = width; source < total; target += twoRows) {
         for(int x = 0; x < width; ++x) {
            this.deinterlaced.data[target + x] = image.data[x + source];
         }

         source += width;
      }

      // Whatever switchData returns becomes the target buffer for the next interlaced frame; since
      // it is then non-null, it is not allocated again.
      this.deinterlaced = frame.switchData(this.deinterlaced);
   }

   /**
    * Allocates every working buffer once for a canvas of width times height pixels: a 256-byte
    * block buffer, a 4096-entry code table and a pixel stack one slot larger than the table.
    */
   public LzwDecoder(int width, int height) {
      this.MaxStackSize = 4096;
      this.nullCode = -1;
      this.block = null;
      this.prefix = null;
      this.suffix = null;
      this.pixelStack = null;
      this.failed = false;
      // reset only clears i and blockSize; the rest of the decoding state is set by prepareDecode.
      this.reset();
      this.totalPixelCount = width * height;
      this.pixels = BufferData.allocate(this.totalPixelCount);
      this.deinterlaced = null;
      this.nullCode = -1;
      this.blockSize = 0;
      this.block = ByteBuffer.create(256);
      // two bytes per prefix entry
      int prefixBytes = this.MaxStackSize << 1;
      this.prefix = new ShortArrayView(BufferData.allocate(prefixBytes), 0, prefixBytes);
      this.suffix = BufferData.allocate(this.MaxStackSize);
      // One extra slot, since a string from a full table plus the first pixel pushed in the code
      // equals available case can take MaxStackSize + 1 slots.
      this.pixelStack = BufferData.allocate(this.MaxStackSize + 1);
   }

   /**
    * Reads one data sub-block: a length byte and then that many bytes into block, and returns how
    * many bytes arrived. A length of 0 marks the end of the image data, so 0 is returned without
    * reading.
    */
   private int readBlock() {
      int size = this.blockSize = this.input.readByte();
      int total = 0;
      if (size > 0) {
         while(true) {
            int blockSize = this.blockSize;
            if (total >= blockSize) {
               break;
            }

            // read may return fewer bytes than asked for, so the loop keeps asking for the rest
            // until the block is full or the source reports -1.
            int read = this.input.read(this.block, total, blockSize - total);
            if (read == -1) {
               break;
            }

            total += read;
         }

         // A short block sets failed but still returns the partial count, so the caller can use
         // the bytes that did arrive.
         if (total < this.blockSize) {
            StringBuilder message = new StringBuilder("readBlock error: ");
            message.append(total);
            message.append(" < ");
            message.append(this.blockSize);
            Log.debug("LZW", message.toString());
            this.failed = true;
         }

         return total;
      } else {
         return total;
      }
   }

   /**
    * Checks the subframe size and reads the minimum code size byte, then sets up the code table
    * for a fresh decode. On any failure it sets failed and returns early, leaving the table state
    * as it was before the call.
    */
   public final void prepareDecode(ByteReader input, ImageDescriptor descriptor) {
      this.reset();
      this.input = input;
      int width = descriptor.width;
      if (width < 0) {
         StringBuilderUtils.logErrorCode(width, "description width is lower than 0, must be a positive number: width = ", "GraphicsDecoder");
         this.failed = true;
         return;
      }

      int height = descriptor.height;
      if (height < 0) {
         StringBuilderUtils.logErrorCode(height, "description height is lower than 0, must be a positive number: height = ", "GraphicsDecoder");
         this.failed = true;
         return;
      }

      // width times height can overflow int and turn negative; the check below catches that case.
      int currentPixelCount = width * height;
      this.pixelCount = currentPixelCount;
      if (currentPixelCount < 0) {
         StringBuilderUtils.logErrorCode(currentPixelCount, "currentPixelCount is lower than 0, must be a positive number: currentPixelCount = ", "GraphicsDecoder");
         this.failed = true;
         return;
      }

      int realPixelCount = this.totalPixelCount;
      if (currentPixelCount > realPixelCount) {
         Log.error("GraphicsDecoder", ("subframe contains more pixel than whole gif - this is not supported (" + currentPixelCount + " > " + realPixelCount + ")"));
         this.failed = true;
         return;
      }

      // For a data size of 8: clear is 256, end of information 257, the first free code 258, the
      // starting code size 9 bits, and the mask 511.
      int dataSize = input.readByte();
      this.data_size = dataSize;
      int clearCode = 1 << dataSize;
      this.clear = clearCode;
      this.end_of_information = clearCode + 1;
      this.available = clearCode + 2;
      this.old_code = this.nullCode;
      this.code_mask = (1 << (this.code_size = dataSize + 1)) - 1;
      // With MaxStackSize 4096, any data size up to 12 passes; larger ones would index past the
      // suffix buffer in the loop below.
      if (clearCode > this.MaxStackSize) {
         Log.error("GraphicsDecoder", "clear can not be greater than the allocated MaxStackSize for prefix and suffix");
         this.failed = true;
         return;
      }

      // Root codes have no prefix, and each is its own suffix, so decoding one yields its own
      // value as the pixel.
      for(int code = 0; code < clearCode; ++code) {
         ShortArrayView prefix = this.prefix;
         // The bounds check keeps the prefix write inside the view's 4096 entries.
         if (code >= 0 && code < prefix.byteLength >> 1) {
            int index = (code << 1) + prefix.offset;
            byte[] prefixData = prefix.buffer.data;
            prefixData[index] = 0;
            prefixData[index + 1] = 0;
         }

         this.suffix.data[code] = (byte)code;
      }

      this.i = 0;
      this.datum = 0;
      this.bits = 0;
      this.count = 0;
      this.first = 0;
      this.pi = 0;
      this.bi = 0;
      // Starts with the stack empty.
      this.top = this.pixelStack.size - 1;
   }

   /**
    * Releases the buffers and the input. The decoder can't be used afterward, since prepareDecode
    * and decode dereference prefix, suffix and pixelStack without a null check.
    */
   public final void shutdown() {
      ByteBuffer block = this.block;
      if (block != null) {
         block.clear();
         this.block = null;
      }

      this.pixels = null;
      this.prefix = null;
      this.suffix = null;
      this.pixelStack = null;
      this.input = null;
      this.deinterlaced = null;
   }

   /**
    * Skips one frame's image data without decoding it.
    */
   public final void skipAll(ByteReader input) {
      this.input = input;
      // Discards the byte that prepareDecode reads as data_size; after it come the sub-blocks.
      input.readByte();

      // The loop stops at the zero-length terminator, or when readBlock returns 0 or less.
      for(int read = this.readBlock(); read > 0; read = this.readBlock()) {
      }

   }

   /**
    * Clears only the pixel counter and block size; the code table, bit buffer and failed are left
    * as they are.
    */
   public final void reset() {
      this.i = 0;
      this.blockSize = 0;
   }

   /**
    * Consumes the remaining sub-blocks up to the terminator, so the input ends up just past this
    * frame's data; it also stops once failed is set.
    */
   private void skipBlocks() {
      do {
         this.readBlock();
      } while(this.blockSize > 0 && !this.failed);

   }

   /**
    * Turns LZW codes into pixels until the subframe is full, the end-of-information code arrives,
    * a code beyond the table appears, or the data runs out. Then it skips any remaining sub-blocks
    * and de-interlaces if needed. It returns true on every path, so errors show only through
    * failed.
    */
   public final boolean decode(ImageDescriptor descriptor, GifFrame frame) {
      GL.getTime();
      BufferData image = frame.indexColorImage;

      while(this.i < this.pixelCount) {
         int top = this.top;
         // the pixel stack fills downwards from its last slot, so a top at the last slot means it is empty
         if (top == this.pixelStack.size - 1) {
            int bits = this.bits;
            int codeSize = this.code_size;
            // Not enough bits for a whole code: take one more byte, loading the next sub-block
            // when the current one is used up. An empty or missing block ends decoding.
            if (bits < codeSize) {
               if (this.count == 0) {
                  if ((this.count = this.readBlock()) <= 0) {
                     break;
                  }

                  this.bi = 0;
               }

               int nextByte = this.block.get(this.bi) & 255;
               // Bytes enter above the bits already held, so codes are read least significant bit
               // first across byte borders.
               this.datum += nextByte << this.bits;
               this.bits += 8;
               ++this.bi;
               --this.count;
               continue;
            }

            int datum = this.datum;
            // With a code size of 9, mask 511 takes the low 9 bits, and shifting by 9 drops them;
            // bits then counts what is left.
            int code = this.code_mask & datum;
            this.code = code;
            this.datum = datum >> codeSize;
            this.bits = bits - codeSize;
            int available = this.available;
            // A code above available can't be decoded, and end of information ends the image; both
            // leave the loop with the pixels decoded so far.
            if (code > available || code == this.end_of_information) {
               break;
            }

            int clearCode = this.clear;
            // A clear code drops every added entry by putting the code size, mask and next free
            // code back to their starting values, and marks old_code empty.
            if (code == clearCode) {
               this.code_mask = (1 << (this.code_size = this.data_size + 1)) - 1;
               this.available = clearCode + 2;
               this.old_code = this.nullCode;
               continue;
            }

            int oldCode = this.old_code;
            // The first code after a clear is always a root code: it puts one pixel on the stack
            // and becomes both old_code and first, without adding a table entry.
            if (oldCode == this.nullCode) {
               int firstValue = this.suffix.data[code] & 255;
               this.top = top - 1;
               this.pixelStack.data[top] = (byte)firstValue;
               this.old_code = code;
               this.first = code;
               continue;
            }

            this.inCode = code;
            // A code not yet in the table: its string is old_code's string plus that string's
            // first pixel. So first is pushed now as the last pixel, and old_code is expanded
            // below.
            if (code == available) {
               this.top = top - 1;
               this.pixelStack.data[top] = (byte)this.first;
               this.code = oldCode;
            }

            int current;
            // Follows the prefix chain back toward a root code, pushing each suffix; since the
            // stack grows downward, the pixels end up in forward order from top + 1.
            while(true) {
               current = this.code;
               if (current <= this.clear) {
                  break;
               }

               int stackValue = this.suffix.data[current] & 255;
               this.pixelStack.data[this.top--] = (byte)stackValue;
               // prefix entries are stored as little-endian 16-bit values
               ShortArrayView prefix = this.prefix;
               int index = (current << 1) + prefix.offset;
               byte[] prefixData = prefix.buffer.data;
               int low = prefixData[index] & 255;
               this.code = (prefixData[index + 1] & 255) << 8 | low;
            }

            byte[] suffixData = this.suffix.data;
            int value = suffixData[current] & 255;
            this.first = value;
            int next = this.available;
            int maxStackSize = this.MaxStackSize;
            // The table is full, so the root pixel is pushed, no entry is added, and the code size
            // stays at its limit.
            if (next >= maxStackSize) {
               this.pixelStack.data[this.top--] = (byte)value;
               continue;
            }

            this.pixelStack.data[this.top--] = (byte)value;
            ShortArrayView prefix = this.prefix;
            int previous = this.old_code;
            // The new entry is old_code's string plus the first pixel of the current string.
            if (next >= 0 && next < prefix.byteLength >> 1) {
               int index = (next << 1) + prefix.offset;
               byte[] prefixData = prefix.buffer.data;
               prefixData[index] = (byte)previous;
               prefixData[index + 1] = (byte)(previous >> 8);
            }

            suffixData[next] = (byte)value;
            ++next;
            this.available = next;
            int codeMask = this.code_mask;
            // When the next free code reaches a power of two, codes grow one bit: at 512, 512 &
            // 511 is 0, so the code size goes from 9 to 10 and the mask from 511 to 1023. No
            // growth happens at 4096.
            if ((next & codeMask) == 0 && next < maxStackSize) {
               ++this.code_size;
               this.code_mask = codeMask + next;
            }

            // The next entry extends the code as read, not old_code in the code equals available
            // case.
            this.old_code = this.inCode;
         }

         // The stack now holds one decoded string from top + 1 to the end; it is copied to the
         // frame at pi.
         int start = this.top + 1;
         this.top = start;
         int pixelIndex = this.pi;
         if (pixelIndex >= 0 && start >= 0) {
            BufferData stack = this.pixelStack;
            int stackSize = stack.size;
            // The copy is skipped if the run would pass the size of the pixels buffer, but pi and
            // i still advance by the run length.
            if (stackSize - start >= 0 && pixelIndex + stackSize - start <= this.pixels.size) {
               image.copyFrom(pixelIndex, stack, start, stackSize - start);
            }
         }

         int previousPixelIndex = this.pi;
         int stackSize = this.pixelStack.size;
         int currentTop = this.top;
         // The run length is size - top, since top was moved to the first filled slot; both
         // counters advance by it, and the stack is emptied.
         this.pi = stackSize - currentTop + previousPixelIndex;
         this.i = stackSize - currentTop + this.i;
         this.top = stackSize - 1;
      }

      // The loop can end before the terminator, for example once the pixel count is reached, so
      // the remaining sub-blocks are consumed here.
      this.skipBlocks();
      if (descriptor.interlaced) {
         GL.getTime();
         this.deinterlace(frame, descriptor.width, descriptor.height);
      }

      return true;
   }
}
