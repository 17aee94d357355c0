/*
 * Parses the seven-byte logical screen descriptor of a GIF stream and keeps its fields: canvas
 * width and height, the flags of the packed byte, the background colour index and the pixel aspect
 * ratio. read fills all fields in one pass from a ByteReader, which must be placed just after the
 * GIF signature. The other overrides expose these fields to a name-based property system: numbers
 * through getNumberProperty and setNumberProperty, booleans and the read method through
 * getProperty and invokeMethod, and every field through setProperty. Names not handled here go to
 * ModelBase.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;

public final class GifScreenDescriptor extends ModelBase {
   /**
    * Set when bit 7 of the packed byte is set, meaning a global colour table follows the
    * descriptor.
    */
   public boolean globalColorTable;

   private boolean sorted;

   private int colorResolution;

   /**
    * Number of entries in the global colour table, already expanded from the 3-bit field, so it is
    * always a power of two from 2 to 256 after read.
    */
   public int globalColorTableSize;

   /**
    * Already converted to a ratio, with 1.0 when the stream leaves the field at zero.
    */
   private double pixelAspectRatio;

   public int width;

   public int backgroundColorIndex;

   public int height;

   @Override
   public final void addPropertyNames(PropertyWriter writer) {
      // The eight names are written in two groups of four before ModelBase adds its own.
      StringBuilderUtils.writeFourStrings(writer, "pixelAspectRatio", "backgroundColorIndex", "globalColorTableSize", "sorted");
      StringBuilderUtils.writeFourStrings(writer, "colorResolution", "globalColorTable", "height", "width");
      super.addPropertyNames(writer);
   }

   @Override
   public final double getNumberProperty(String name, boolean strict, boolean local) {
      if (name != null) {
         switch(name) {
            case "globalColorTableSize":
               // The fields are ints and the one double, so each widens to double; the booleans
               // are not numbers and are served only by getProperty.
               return this.globalColorTableSize;
            case "height":
               return this.height;
            case "width":
               return this.width;
            case "colorResolution":
               return this.colorResolution;
            case "backgroundColorIndex":
               return this.backgroundColorIndex;
            case "pixelAspectRatio":
               return this.pixelAspectRatio;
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
            case "globalColorTableSize":
               return this.globalColorTableSize;
            case "height":
               return this.height;
            case "sorted":
               return this.sorted;
            case "read":
               return new MethodRef(this, "read");
            case "width":
               return this.width;
            case "colorResolution":
               return this.colorResolution;
            case "backgroundColorIndex":
               return this.backgroundColorIndex;
            case "globalColorTable":
               return this.globalColorTable;
            case "pixelAspectRatio":
               return this.pixelAspectRatio;
            default:
               break;
         }
      }

      return super.getProperty(name, strict, local, quiet);
   }

   @Override
   public final Object invokeMethod(String name, Object[] args) {
      // The hash comparison only pre-filters the name; equals decides, so any other name reaches
      // ModelBase.
      if (name != null && name.hashCode() == 3496342 && name.equals("read")) {
         // args[0] must be a ByteReader, or the cast throws ClassCastException; read returns
         // nothing, so null is returned.
         this.read((ByteReader)args[0]);
         return null;
      } else {
         return super.invokeMethod(name, args);
      }
   }

   public final void read(ByteReader reader) {
      // Both dimensions are 16-bit little-endian: the low byte comes first, and the second byte is
      // shifted up by 8, so bytes 64 and 1 give 64 | 256 = 320.
      this.width = reader.readByte() | reader.readByte() << 8;
      this.height = reader.readByte() | reader.readByte() << 8;
      // Packed byte layout: bit 7 global table flag, bits 4 to 6 colour resolution, bit 3 sorted
      // flag, bits 0 to 2 table size exponent.
      int packed = reader.readByte();
      this.globalColorTable = (packed & 128) == 128;
      this.colorResolution = (packed & 112) >>> 4;
      this.sorted = (packed & 8) == 8;
      // The table holds 2 to the power (n + 1) entries, so 2 << n; with n = 7 this gives 256, and
      // with n = 0 it gives 2.
      this.globalColorTableSize = 2 << (packed & 7);
      this.backgroundColorIndex = reader.readByte();
      double ratio = reader.readByte();
      this.pixelAspectRatio = ratio;
      // A stored byte of zero means no ratio is given, and it is read as square pixels; otherwise
      // the ratio is (byte + 15) / 64, so 49 gives 1.0.
      if (ratio != 0.0D) {
         this.pixelAspectRatio = (ratio + 15.0D) / 64.0D;
      } else {
         this.pixelAspectRatio = 1.0D;
      }

   }

   @Override
   public final Object setProperty(String name, Object value, boolean strict) {
      if (name != null) {
         switch(name) {
            case "globalColorTableSize":
               this.globalColorTableSize = ValueConverter.toInt(value);
               return value;
            case "height":
               this.height = ValueConverter.toInt(value);
               return value;
            case "sorted":
               // value must be a Boolean, or the cast throws ClassCastException before any field
               // changes.
               this.sorted = ValueConverter.toBoolean((Boolean)value);
               return value;
            case "width":
               this.width = ValueConverter.toInt(value);
               return value;
            case "colorResolution":
               this.colorResolution = ValueConverter.toInt(value);
               return value;
            case "backgroundColorIndex":
               this.backgroundColorIndex = ValueConverter.toInt(value);
               return value;
            case "globalColorTable":
               this.globalColorTable = ValueConverter.toBoolean((Boolean)value);
               return value;
            case "pixelAspectRatio":
               this.pixelAspectRatio = ValueConverter.toDouble(value);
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
            case "globalColorTableSize":
               // The int fields take the value truncated toward zero, but the untruncated value is
               // returned.
               this.globalColorTableSize = (int)value;
               return value;
            case "height":
               this.height = (int)value;
               return value;
            case "width":
               this.width = (int)value;
               return value;
            case "colorResolution":
               this.colorResolution = (int)value;
               return value;
            case "backgroundColorIndex":
               this.backgroundColorIndex = (int)value;
               return value;
            case "pixelAspectRatio":
               this.pixelAspectRatio = value;
               return value;
            default:
               break;
         }
      }

      return super.setNumberProperty(name, value, strict);
   }
}
