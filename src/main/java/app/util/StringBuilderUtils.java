/*
 * Static helpers that run a short, fixed sequence of appends or writes to a StringBuilder, a
 * PropertyWriter or the log, plus one parcel-reading step and one XML attribute lookup. Argument
 * order in the signatures does not always match append order, so each method's body shows the real
 * output layout.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import animation.PropertyWriter;
import animation.StringUtil2;
import animation.ValueConverter;
import animation.XmlAttributes;
import animation.XmlNode;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.ralmetra.app.feature.pages.impl.pagewsapi.SpacingDto;
import de.ralmetra.app.feature.pages.impl.pagewsapi.TrackingInfoDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class StringBuilderUtils {
    /**
     * Reads one item with the creator, adds it to the list, and returns index advanced by step,
     * for use as the next loop position; for example index 2 with step 1 returns 3.
     */
    public static int addParcelItem(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static int getIntValue(XmlNode node, String name) {
        return ValueConverter.toInt(StringUtil2.parseInt(XmlAttributes.getAttribute(node, name)));
    }

    /**
     * Boolean is appended through the Object overload, so a null flag writes the text null; the
     * result is the builder's whole content, not only the appended part.
     */
    public static String appendBoolean(StringBuilder builder, Boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendMap(StringBuilder builder, Map map, String suffix) {
        builder.append(map);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder concatTrackingSpacing(String prefix, TrackingInfoDto trackingInfo, String separator, SpacingDto spacing, String suffix) {
        return new StringBuilder(prefix).append(trackingInfo).append(separator).append(spacing).append(suffix);
    }

    /**
     * The flag is appended after third but before fourth; for example ("a", "b", "c", "d", true)
     * gives "abctrued".
     */
    public static StringBuilder buildFlagString(String first, String second, String third, String fourth, boolean flag) {
        return new StringBuilder(first).append(second).append(third).append(flag).append(fourth);
    }

    public static Throwable createException(String prefix, String message) {
        return haxe.Exception.thrown(new StringBuilder(prefix).append(message).toString());
    }

    /**
     * The tag is the last argument but is passed first to Log.error; the code follows the message,
     * so "failed: " with 404 logs "failed: 404".
     */
    public static void logErrorCode(int code, String message, String tag) {
        Log.error(tag, new StringBuilder(message).append(code).toString());
    }

    public static void writeThreeStrings(PropertyWriter writer, String first, String second, String third) {
        writer.add(first);
        writer.add(second);
        writer.add(third);
    }

    public static void writeFourStrings(PropertyWriter writer, String first, String second, String third, String fourth) {
        writer.add(first);
        writer.add(second);
        writer.add(third);
        writer.add(fourth);
    }

    public static void logDebugMessage(String prefix, String message, String tag) {
        Log.debug(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * The list is appended between second and third, not at the end; for example ("a", "b", "c",
     * builder, [1]) appends "ab[1]c".
     */
    public static void appendWithList(String first, String second, String third, StringBuilder builder, List list) {
        builder.append(first);
        builder.append(second);
        builder.append(list);
        builder.append(third);
    }

    /**
     * The flag goes first, then the three strings in order.
     */
    public static void appendBooleanStrings(StringBuilder builder, boolean flag, String first, String second, String third) {
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendBooleanPair(StringBuilder builder, boolean flag, String first, boolean otherFlag, String last) {
        builder.append(flag);
        builder.append(first);
        builder.append(otherFlag);
        builder.append(last);
    }

    public static void logErrorMessage(String prefix, String message, String tag) {
        Log.error(tag, new StringBuilder(prefix).append(message).toString());
    }
}
