/*
 * Converts a textual color into an ARGB int built by Android's Color class. The input is either a
 * hex string that starts with '#' and has 7 or 9 trimmed characters, which goes to
 * Color.parseColor, or a comma-separated r,g,b[,a] string matched by RGB_PATTERN. Null or empty
 * input, hex that Color rejects, and text matching neither form end in InvalidArgumentException;
 * the last two are logged through Timber first.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.graphics.Color;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Colorutil class.
 *
 */
public class ColorUtil
{

    /**
     * Accepts 'r,g,b' or 'r,g,b,a' with at most one whitespace character around each number; r, g
     * and b have one to three digits, and alpha may be an integer, a decimal such as 0.5, or a
     * bare fraction such as .5. Example: ' 12, 34,56 ,0.5' matches with groups 12, 34, 56 and 0.5.
     */
    public static final Pattern RGB_PATTERN = Pattern.compile("^\\s?(\\d{1,3})\\s?,\\s?(\\d{1,3})\\s?,\\s?(\\d{1,3})\\s?(?:,\\s?(\\d{1,3}(?:\\.\\d+)?|\\.\\d+)\\s?)?$");


    /**
     * Parses the string colorstring into an argb-value.
     *
     * @param colorString
     *            colorstring.
     *
     * @return argb-value.
     *
     * @throws InvalidArgumentException
     *             if the color coulb not been parsed.
     */
    public static int parseColor(final String colorString) throws InvalidArgumentException
    {
        if (colorString == null || colorString.isEmpty())
        {
            throw new InvalidArgumentException("colorString", colorString);
        }

        // Hex is chosen only when the trimmed text starts with '#' and has 7 or 9 characters, i.e.
        // #RRGGBB or #AARRGGBB; '#FFF' falls through to the RGB branch and fails there.
        if (colorString.trim().startsWith("#") && (colorString.trim().length() == 7 || colorString.trim().length() == 9))
        {
            try
            {
                return Color.parseColor(colorString.trim());
            }
            catch (final IllegalArgumentException e)
            {
                Timber.e("Error parsing hex-color string: '%s' to int.", colorString);
                throw new InvalidArgumentException("colorString", colorString, e);
            }
        }
        else
        {
            // The match runs on the untrimmed string, so the single optional whitespace at each
            // end of the pattern is all the padding allowed.
            final Matcher rgba = RGB_PATTERN.matcher(colorString);

            if (rgba.matches())
            {
                int r = 0;
                int g = 0;
                int b = 0;
                int a = 0xFF;

                if (rgba.group(1) != null)
                {
                    // Each channel is clamped to 0..255, so '300,0,0' yields red 255.
                    r = Math.min(Math.max(0, Integer.parseInt(rgba.group(1))), 255);
                }

                if (rgba.group(2) != null)
                {
                    g = Math.min(Math.max(0, Integer.parseInt(rgba.group(2))), 255);
                }

                if (rgba.group(3) != null)
                {
                    b = Math.min(Math.max(0, Integer.parseInt(rgba.group(3))), 255);
                }

                if (rgba.group(4) != null)
                {
                    float alpha1 = Float.parseFloat(rgba.group(4));

                    // Values in (0, 1] are fractions of full opacity: 0.5 gives round(127.5) = 128
                    // and 1 gives 255, so an alpha of 1 means opaque, not 1/255.
                    if (alpha1 > 0.0F && alpha1 <= 1.0F)
                    {
                        alpha1 = 255 * alpha1;

                        a = Math.round(alpha1);
                    }
                    else
                    {
                        // Zero and values above 1 are taken as 0..255 directly after rounding and
                        // clamping: '0' gives 0, '128' gives 128, '400' gives 255.
                        final int alpha2 = Math.round(alpha1);

                        a = Math.min(Math.max(0, alpha2), 255);
                    }
                }

                // Without an alpha group the color stays opaque: '255,128,0' returns 0xFFFF8000.
                return Color.argb(a, r, g, b);
            }
            else
            {
                Timber.e("Error parsing color-string: '" + colorString + "' as rgb-string." );
                throw new InvalidArgumentException("colorString", colorString);
            }
        }
    }
}
