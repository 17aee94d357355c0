/*
 * Holds one GIF animation frame: a pixel-index buffer sized width times height, a 1024-entry
 * palette, a display delay and transparency settings. updateDescription loads the frame's
 * rectangle, palette, background color and timing from a parsed image descriptor and an optional
 * graphic control extension, and reset restores the defaults. Each field can also be read or
 * written by name through the property getters and setters. Unknown names fall through to
 * FrameBase in those methods and in invokeMethod, and addPropertyNames lists the names handled
 * here.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class GifFrame extends FrameBase
{
    /**
     * Display time in milliseconds, derived in updateDescription from the extension's hundredths
     * of a second; reset sets it to 0.
     */
    public  int        delay;
    public  BufferData         indexColorImage;
    private boolean            userInput;

    public  BufferData         colorPalette;

    private boolean            transparentColor;
    /**
     * -1 means the frame has no transparent palette index; both reset and a missing control
     * extension restore it.
     */
    private int                transparentIndex;
    private boolean            error;
    /**
     * Only reachable through the "_copyLastY" property name; reset zeroes it.
     */
    private int                copyLastY;
    /**
     * Only reachable through the "_lastI" property name; reset zeroes it.
     */
    private int                lastI;


    public GifFrame(int width, int height)
    {
        super((byte) 0);
        FrameBase.initialize(this);
        // One entry per pixel of the constructor size; later changes to width and height in
        // updateDescription do not reallocate it.
        indexColorImage = BufferData.allocate(width * height);
        // 256 palette slots of 4 entries each, 1024 in all.
        colorPalette    = BufferData.allocate(256 * 4);
        color           = new Color(0.0,0.0,0.0,0.0);
        reset();
    }

    @Override
    public final void reset()
    {
        super.reset();
        copyLastY               = 0;
        lastI                   = 0;
        delay                   = 0;
        transparentIndex        = -1;
        transparentColor        = false;
        error                   = false;
    }

    /**
     * Swaps in the caller's buffer without copying and hands back the previous one, so two buffers
     * can alternate between frames.
     */
    public final BufferData switchData(BufferData indexColorImage)
    {
        BufferData old = this.indexColorImage;
        this.indexColorImage = indexColorImage;
        return old;
    }

    @Override
    public final void free()
    {
        super.free();
        if (indexColorImage != null) indexColorImage = null;
        if (colorPalette != null)    colorPalette = null;
    }

    public final void updateDescription(BufferData globalColorPalette, ImageDescriptor imageDescriptor, GraphicControlExtension graphicsControl, Color backgroundColor)
    {
        // Only the rectangle fields change here; indexColorImage keeps the size chosen in the
        // constructor.
        this.left            = imageDescriptor.left;
        this.top             = imageDescriptor.top;
        this.width           = imageDescriptor.width;
        this.height          = imageDescriptor.height;

        // Copies the whole global palette over the start of this frame's palette, so it must not
        // exceed the 1024 entries allocated in the constructor.
        colorPalette.copyFrom(0, globalColorPalette, 0, globalColorPalette.length);
        this.color.setFrom(backgroundColor);

        if (graphicsControl != null)
        {
            // GIF delays count hundredths of a second. A raw 5 becomes 50 ms and a raw 2 becomes
            // 20 ms, while a raw 1 or 0 gives 10 or 0 and is replaced by 100.
            delay = (graphicsControl.delay * 10);
            if (delay <= 10) delay = 100; // very short delays fall back to 100
            userInput            = graphicsControl.userInput;
            disposalMethod       = graphicsControl.disposalMethod;
            transparentIndex     = graphicsControl.transparentIndex;
            transparentColor     = graphicsControl.transparentColor;
        }
        else
        {
            // With no control extension the frame is opaque, shows for 100 ms and uses no
            // disposal.
            transparentIndex     = -1;
            delay                = 100;
            userInput            = false;
            disposalMethod       = DisposalMethod.NONE;
            transparentColor     = false;
        }
    }

    @Override
    public final double setNumberProperty(String string, double value, boolean quietMode)
    {
        // A null name skips the local cases and goes straight to FrameBase.
        if (string != null)
        {
            switch (string)
            {
                case "delay":
                    // The cast truncates toward zero, so 2.7 is stored as 2.
                    delay = (int) value;
                    return value;
				case "transparentIndex":
					transparentIndex = (int) value;
					return value;
                case "_copyLastY":
                    copyLastY = (int) value;
                    return value;
				case "_lastI":
					lastI = (int) value;
					return value;
            }
        }
        return super.setNumberProperty(string, value, quietMode);
    }

	@Override
	public final Object setProperty(String string, Object value, boolean quietMode)
	{
		if (string != null)
		{
			switch (string)
            {
                case "delay":
                    delay = (int) ValueConverter.toInt(value);
                    return value;
				case "transparentIndex":
					transparentIndex = (int) ValueConverter.toInt(value);
					return value;
                case "_copyLastY":
                    copyLastY = (int) ValueConverter.toInt(value);
                    return value;
				case "_lastI":
					lastI = (int) ValueConverter.toInt(value);
					return value;
                case "_indexColorImage":
                    // The buffer is stored as given, not copied, and a value that is not a
                    // BufferData throws ClassCastException.
                    indexColorImage = (BufferData) value;
                    return value;
                case "_colorPalette":
                    colorPalette = (BufferData) value;
                    return value;
                case "error":
                    // The value is cast to Boolean before conversion, so any other type throws
                    // ClassCastException here.
                    error = (Boolean) ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "userInput":
                    userInput = (Boolean) ValueConverter.toBoolean((Boolean) value);
                    return value;
				case "transparentColor":
					transparentColor = (Boolean) ValueConverter.toBoolean((Boolean) value);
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
                case "delay": return delay;
                case "transparentIndex": return transparentIndex;
				case "_copyLastY":     return copyLastY;
				case "_lastI":     return lastI;
			}
		}
		return super.getNumberProperty(string, quietMode, throwException);
    }

	@Override
	public final Object getProperty(String string, boolean quietMode, boolean throwException, boolean invokeGetters)
	{
		if (string != null)
		{
			switch (string)
            {
                // Method names return a MethodRef bound to this frame instead of a field value.
                case "getDelay": return new MethodRef(this, string);
                case "getCurrentIndexColorImage": return new MethodRef(this, string);
			    case "updateDescription": return new MethodRef(this, string);
			    case "reset": return new MethodRef(this, string);
                case "getCurrentColorPalette": return new MethodRef(this, string);
                case "switchData": return new MethodRef(this, string);
                case "free": return new MethodRef(this, string);
                case "_indexColorImage": return indexColorImage;
                case "_colorPalette": return colorPalette;
                // Primitive fields are returned boxed.
                case "error": return error;
                case "userInput": return userInput;
                case "transparentIndex": return transparentIndex;
				case "transparentColor": return transparentColor;
                case "_copyLastY": return copyLastY;
				case "_lastI": return lastI;
                case "delay": return delay;
            }
		}
		return super.getProperty(string, quietMode, throwException, invokeGetters);
	}

    @Override
    public final Object invokeMethod(String functionName, Object[] parameter)
    {
		// Unlike the property methods there is no null check, so a null name throws
		// NullPointerException from the string switch.
		switch (functionName)
        {
            case "updateDescription":
                // The four arguments must arrive in order: global palette, image descriptor,
                // control extension (which may be null) and background color.
                updateDescription((BufferData)parameter[0], (ImageDescriptor) parameter[1], (GraphicControlExtension) parameter[2], (Color) parameter[3]);
                return null;
            case "switchData": return switchData((BufferData) parameter[0]);
            case "getCurrentIndexColorImage": return indexColorImage;
            case "getCurrentColorPalette": return colorPalette;
            case "getDelay": return delay;
            // free and reset are routed through ValueConverter.callField rather than called
            // directly.
            case "free": return ValueConverter.callField(this, functionName, parameter);
            case "reset": return ValueConverter.callField(this, functionName, parameter);
		}
		return super.invokeMethod(functionName, parameter);
    }

    @Override
    public final void addPropertyNames(PropertyWriter propertyWriter)
    {
        // properties
        StringBuilderUtils.writeFourStrings(propertyWriter, "_lastI", "_copyLastY", "_indexColorImage", "_colorPalette");
        // Names are written four at a time, then "delay", then the names FrameBase adds.
        StringBuilderUtils.writeFourStrings(propertyWriter, "error", "transparentColor", "transparentIndex", "userInput");

        propertyWriter.add("delay");
        super.addPropertyNames(propertyWriter);
    }

}
