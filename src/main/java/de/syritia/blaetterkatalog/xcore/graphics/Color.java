/*
 * Models an RGBA colour whose four channels are doubles on a 0 to 1 scale: parseHex divides bytes
 * by 255, and toHex multiplies back. The ModelBase overrides expose it to a name-based property
 * system. The names a, b, g and r read and write the channels. The names rgb, set, toHex and
 * setFrom resolve through getProperty to MethodRef objects, which invokeMethod then runs by the
 * same name. Any other name falls through to the superclass.
 */
package de.syritia.blaetterkatalog.xcore.graphics;

import animation.MethodRef;
import animation.ModelBase;
import animation.PageCache;
import animation.PropertyWriter;
import animation.LevelResource;
import animation.StringUtil2;
import animation.StringUtils;
import animation.ValueConverter;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class Color extends ModelBase
{
    /**
     * The channels are public and mutable; set, setFrom and the property setters all change them
     * in place, so every holder of an instance sees the change.
     */
    public double red;
    public double green;
    public double blue;
    public double alpha;

    public Color(double r, double g, double b, double a)
    {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }


    public final void set(double r, double g, double b, double a)
    {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

    public final String toHex()
    {
        // Each channel is scaled by 255 and truncated, so 0.5 gives 127, then passed to
        // LevelResource.hex with 2; alpha comes last.
        return "#" + LevelResource.hex((int)(this.red * 255), 2) +
                LevelResource.hex((int)(this.green * 255), 2) +
                LevelResource.hex((int)(this.blue * 255), 2) +
                LevelResource.hex((int)(this.alpha * 255), 2);
    }

    public final void setFrom(Color color)
    {
        // Copies the four values, not the reference, so later changes to color leave this one
        // alone; a null color throws NullPointerException.
        this.red = color.red;
        this.green = color.green;
        this.blue = color.blue;
        this.alpha = color.alpha;
    }

    public static Color parseHex(String hex)
    {
        // Returns null for null input and, after logging, for text shorter than six characters
        // once a leading # is removed.
        if (hex == null)
            return null;

        if (PageCache.startsWith(hex, "#"))
            hex = StringUtils.substring(hex, 1, null);

        // Six characters mean RRGGBB with alpha 255, and eight or more mean RRGGBBAA; characters
        // past the eighth are ignored. Each pair is parsed with a 0x prefix, so #FF8000 gives 255,
        // 128, 0, 255, that is 1.0, about 0.502, 0.0 and 1.0.
        if (hex.length() >= 6)
        {
            int r = ValueConverter.toInt(StringUtil2.parseInt("0x" + StringUtils.substring(hex, 0, Integer.valueOf(2))));
            int g= ValueConverter.toInt(StringUtil2.parseInt("0x" + StringUtils.substring(hex, 2, Integer.valueOf(4))));
            int b = ValueConverter.toInt(StringUtil2.parseInt("0x" + StringUtils.substring(hex, 4, Integer.valueOf(6))));
            int a = 255;
            if (hex.length() >= 8)
                a = ValueConverter.toInt(StringUtil2.parseInt("0x" + StringUtils.substring(hex, 6, Integer.valueOf(8))));
            return new Color((double) r / 255, (double) g / 255, (double) b / 255, (double) a / 255);
        }

        Log.error("Color", "unparsable: " + hex);
        return null;
    }

    /**
     * Channel names store the value as given, with no clamping to 0 to 1, and return it; null and
     * other names go to ModelBase.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean j)
    {
        if (name != null)
        {
            switch (name)
            {
                case "a":
                    this.alpha = value;
                    return value;
                case "b":
                    this.blue = value;
                    return value;
                case "g":
                    this.green = value;
                    return value;
                case "r":
                    this.red = value;
                    return value;
            }
        }

        return super.setNumberProperty(name, value, j);
    }

    @Override
    public final Object setProperty(String n, Object value, boolean c)
    {
        if (n != null)
        {
            switch (n)
            {
                case "a":
                    this.alpha = ValueConverter.toDouble(value);
                    return value;
                case "b":
                    this.blue = ValueConverter.toDouble(value);
                    return value;
                case "g":
                    this.green = ValueConverter.toDouble(value);
                    return value;
                case "r":
                    this.red = ValueConverter.toDouble(value);
                    return value;

            }
        }

        return super.setProperty(n, value, c);
    }

    /**
     * Channel names return boxed doubles; method names return a MethodRef bound to this instance,
     * which is later run through invokeMethod.
     */
    @Override
    public final Object getProperty(String name, boolean nonchannel, boolean g, boolean b)
    {
        if (name != null)
        {
            switch (name)
            {
                case "a":
                    return alpha;
                case "b":
                    return blue;
                case "g":
                    return green;
                case "r":
                    return red;

                case "rgb":
                    return new MethodRef(this, "rgb");
                case "set":
                    return new MethodRef(this, "set");
                case "toHex":
                    return new MethodRef(this, "toHex");
                case "setFrom":
                    return new MethodRef(this, "setFrom");
            }
        }

        return super.getProperty(name, nonchannel, g, b);
    }

    @Override
    public final double getNumberProperty(String name, boolean f, boolean f2)
    {
        if (name != null)
        {
            switch (name)
            {
                case "a":
                    return alpha;
                case "b":
                    return blue;
                case "g":
                    return green;
                case "r":
                    return red;
            }
        }

        return super.getNumberProperty(name, f, f2);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args)
    {
        if (name != null)
        {
            switch (name)
            {
                case "rgb":
                    // Returns a new colour with the same red, green and blue but alpha 0, leaving
                    // this one unchanged.
                    return new Color(this.red, this.green, this.blue, 0);
                // Needs at least four arguments, read in r, g, b, a order; fewer throw
                // ArrayIndexOutOfBoundsException.
                case "set":
                    set(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3]));
                    return null;
                case "toHex":
                    return toHex();
                case "setFrom":
                    // The argument must be a Color, or the cast throws ClassCastException.
                    setFrom((Color) args[0]);
                    return null;
            }
        }

        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter pw)
    {
        // Lists only the four channel names, not the method names, before the superclass adds its
        // own.
        StringBuilderUtils.writeFourStrings(pw, "a", "b", "g", "r");
        super.addPropertyNames(pw);
    }

}
