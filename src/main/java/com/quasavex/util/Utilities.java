package com.quasavex.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.quasavex.camera.CameraWrapper;
import com.quasavex.camera.Resolution;
import com.quasavex.decoder.CortexDecoderLibrary;
import com.quasavex.licensing.LicenseStatusCode;
import com.quasavex.symbology.Symbologies;
import com.quasavex.symbology.SymbologyType;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Utility class
 */
public class Utilities {
    public static int imageCounter;

    /** External storage directory of this device */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    /** Path to the license file */
    public static final File licenseFile = new File(externalStorageDir + "/LicenseFile.v2c");

    /**
     * Determine position of the matching character only if it falls outside a quoted string
     * @param charCode Character to match
     * @param str String to search in
     * @return Array positions of the filtered out characters
     */
    public static ArrayList indexesOutsideQuotes(char charCode, String str) {
        // Scans left to right and flips an in-quotes flag at every double quote, so a match is
        // recorded only while an even number of quotes has been passed. With '#' and the text
        // a#"b#c"#d, the quote at index 2 opens, the '#' at 4 is skipped, the quote at 6 closes,
        // and the result is [1, 7]. An unmatched quote hides every later match, an empty string
        // yields an empty list, and a null str throws NullPointerException at toCharArray.
        char[] strChars = str.toCharArray();
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        // True between an opening and a closing double quote; each quote character toggles it, so
        // it is false again after every pair.
        boolean duplicate = false;

        for (int ii=0; ii < strChars.length; ii++) {
            if (strChars[ii] == '\"') {
                if (duplicate) duplicate = false;
                else duplicate = true;
            }

            // The quote test above runs first, so if charCode is itself a double quote, opening
            // quotes are not recorded (the flag has just turned true) and closing quotes are
            // recorded (the flag has just turned false).
            if (strChars[ii] == charCode && !duplicate) indexes.add(ii);
        }
        // Indexes come out in ascending order, boxed as Integer, inside a raw ArrayList;
        // applyBarcodeConfig assigns the result to ArrayList<Integer> through an unchecked
        // conversion and casts each element back to Integer.
        return indexes;
    }

    /**
     * Moves a license file accepted by LicenseFileFilter to LicenseFile.v2c in external storage
     */
    public static void moveLicenseFileIntoPlace() {
        // Look for license files in external storage
        if (externalStorageDir != null) {
            // Only regular files whose name ends in .v2c, in any letter case, and is not exactly
            // LicenseFile.v2c are returned, so the file already in place is not picked again.
            // listFiles returns null when the directory cannot be listed, which the check below
            // turns into a silent return.
            File[] files = externalStorageDir.listFiles(new LicenseFileFilter());
            if (files == null) {
                return;
            }
            // listFiles guarantees no order, so when several candidates exist the one moved is
            // simply the first whose rename succeeds; the others stay where they are.
            for (File currentFile : files) {
                // The target is rebuilt from a fresh getExternalStorageDirectory call, naming the
                // same LicenseFile.v2c path as the licenseFile field. A false return from renameTo
                // moves the loop on to the next candidate instead of stopping.
                if (currentFile.renameTo(new File(Environment.getExternalStorageDirectory() + "/LicenseFile.v2c"))) {
                    break;
                }
            }
        }
    }

    /**
     * Parse a string to a ByteBuffer object
     * @param str Text to convert
     * @return ByteBuffer containing the converted string
     */
    public static ByteBuffer stringToDirectByteBuffer(String str) {
        // The array is one byte longer than the text and Java zero-fills new arrays, so the buffer
        // ends in a 0 byte after the characters: "AB" becomes the three bytes 65, 66, 0. An empty
        // string gives a single zero byte.
        byte[] b = new byte[str.length()+1];
        char[] a = str.toCharArray();

        for (int i = 0; i < str.length(); i++) {

            // The cast keeps only the low eight bits of each UTF-16 char, so characters above
            // U+00FF are changed; U+0141, for instance, becomes the byte 0x41.
            b[i] = (byte) a[i];
        }

        // Allocate a ByteBuffer
        ByteBuffer direct = ByteBuffer.allocateDirect(b.length);
        // A direct buffer lives outside the Java heap, where native code can address it without
        // copying; put copies the whole array in one call.
        direct.put(b);
        // After put the position sits at the end, so rewind returns it to 0; without it a reader
        // that honours position and remaining would see no bytes at all.
        direct.rewind();

        return direct;
    }

    /**
     * Takes the configuration string and applies its values to the decoder library and preferences
     * @param ctx Current context
     * @param str Configuration string
     */
    public static void applyBarcodeConfig(Context ctx, String str) {
        // Set from each token's third field; only the exact text "1" counts as enabled, so "01",
        // "true" or "1 " with a trailing character all mean disabled.
        boolean enable;
        // The trim test also catches strings made only of whitespace. A null str throws
        // NullPointerException here before any parsing.
        if(str.trim().equals("")) return;          // if the string is blank stop parsing
        // Shorter than six characters would hand substring an end index below its start, for
        // example length 5 gives substring(4, 3), which throws; exactly six leaves an empty body
        // that yields no tokens.
        if (str.length() < 6) return;

        // Strip the four character header and the two character footer
        str = str.substring(4, str.length()-2);

        String d_match;
        // Only separators outside quotes count, so a '#' inside a quoted value stays part of that
        // value. Tokens are taken between consecutive separators, which drops any text before the
        // first '#' or after the last one.
        ArrayList<Integer> splitIndex = indexesOutsideQuotes('#', str);
        ArrayList<String> attributes = new ArrayList<String>();

        // Add valid tokens to the parser
        for (int i = 0; i < splitIndex.size() - 1; i++) {
            // With the stripped body #100 1 1#803 "a b" 1# the separators sit at 0, 8 and 20,
            // giving the tokens 100 1 1 and 803 "a b" 1. Fewer than two separators produce no
            // tokens at all.
            d_match = str.substring((Integer)splitIndex.get(i) + 1, (Integer)splitIndex.get(i + 1));
            // Valid substring. Data between two separators
            if (!d_match.trim().equals("") && d_match.length() != 0) {
                // Tokens keep their original order, so when a key appears twice the later
                // occurrence is applied last and wins.
                attributes.add(d_match);
            }
        }

        // Identify individual barcode values or strings
        for (String anAttributes : attributes.toArray(new String[0])) {
            String[] val;

            // Shall any value inside the string contain a space, check for bounds to split
            if (anAttributes.contains("\"")) {
                // Spaces inside quotes do not separate fields here, so in 803 "a b" 1 the spaces
                // at 3 and 9 count and the one at 6 does not.
                ArrayList<Integer> quot = indexesOutsideQuotes(' ', anAttributes);
                ArrayList<String> spaces = new ArrayList<String>();

                // Split into key, value and enable flag when there are exactly two separators
                if (quot.size() == 2) {
                    // The first part runs to the first outside space, the second lies between the
                    // two spaces with its quotes still attached, and the third follows the second
                    // space.
                    spaces.add(anAttributes.substring(0, (Integer) quot.get(0)));
                    spaces.add(anAttributes.substring((Integer) quot.get(0) + 1, (Integer) quot.get(1)));
                    spaces.add(anAttributes.substring((Integer) quot.get(1) + 1));  // advance one off the trailing space
                }

                // When the count of outside spaces is anything but two, spaces stays empty, val
                // has length 0, and the token is skipped by the length check below.
                val = spaces.toArray(new String[0]);
            } else {
                // Unquoted tokens split on single spaces; a double space creates an empty field,
                // the part count passes three, and the token is ignored.
                val = anAttributes.split(" ");
            }

            // Save the individual parts of the barcode settings
            if (val.length == 3) {
                enable = val[2].equals("1");

                // string key
                // here the string values are to be applied accordingly
                if (val[1].length() > 1 && val[1].contains("\"")) {
                    // filter out the redundant quotes
                    String value = val[1].replaceAll("\"", "");
                    // The value has every double quote removed, not only the outer pair. A
                    // one-character value such as a lone quote fails the length test above and
                    // goes on to Integer.parseInt below, which throws NumberFormatException.
                    String key = val[0];

                    Log.i("Config Barcode:", key + " : " + value);

                    // The value of the string key will be converted to a byte array
                    CortexDecoderLibrary.setNativeBuffer(Integer.parseInt(key), toDirectByteBuffer(value.toCharArray()));

                    // The string is sent to the decoder before the enable flag is looked at, so a
                    // quoted setting with flag 0 still reaches the decoder; the flag only decides
                    // whether it is saved to preferences. A non-numeric key throws
                    // NumberFormatException in the parseInt above and ends the whole call.
                    if (!enable) {
                        continue;
                    }

                    String PREFERENCE;
                    // Only keys 803 to 809 have a preference name; any other quoted key has
                    // already been sent to the decoder and is then passed over by the default
                    // branch.
                    switch (key) {
                        // This switch takes care of the string options and updates the preference file
                        case "803":
                            PREFERENCE = "CDSDK_PERF_DataParsing_DLParsing_String";
                            break;
                        case "804":
                            PREFERENCE = "CDSDK_PERF_DataFormatting_String";
                            break;
                        case "805":
                            PREFERENCE = "CDSDK_PERF_StrMatchReplace_String";
                            break;
                        case "806":
                            PREFERENCE = "CDSDK_PERF_GS1Parsing_String";
                            break;
                        case "807":
                            PREFERENCE = "CDSDK_PERF_UDIParsing_String";
                            break;
                        case "808":
                            PREFERENCE = "CDSDK_PERF_ISOParsing_String";
                            break;
                        case "809":
                            PREFERENCE = "CDSDK_PERF_ISO1Parsing_String";
                            break;
                        default:
                            continue;
                    } // end switch

                    // The stored text is the unquoted value, the same text that was handed to the
                    // decoder above.
                    PrefUtil.putString(ctx, PREFERENCE, value);
                    continue;
                }

                // Integer.parseInt throws NumberFormatException for non-numeric text or numbers
                // outside the int range; the exception leaves the method and skips all later
                // tokens, while settings applied from earlier tokens stay in place.
                int value = Integer.parseInt(val[1]);
                String key = val[0];

                Log.i("Config Barcode:", key + " : " + value);

                // Unlike quoted values, a numeric setting whose flag is not "1" is neither saved
                // nor sent to the decoder.
                if (enable) {
                // Each case stores a preference and calls setNativeInt with the key itself as the
                // decoder property number, so every key pairs one preference name with one decoder
                // property. Yes-or-no keys collapse any value other than 1 to 0, so 2 becomes 0;
                // checksums, polarities, lengths and bar counts are passed through unchanged with
                // no range check.
                switch (key) {
                    case "100":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GoCode_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "101":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DataMatrix_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "102":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_QR_ENABLE");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "103":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Aztec_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "104":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_MaxiCode_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "105":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_PDF417_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "106":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_MicroPDF417_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "107":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_CompositeCode_ComponentAEnable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "108":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_CompositeCode_ComponentBEnable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "109":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_CompositeCode_ComponentCEnable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "110":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code128_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "111":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code39_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "112":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code93_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "113":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Interleaved2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "114":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Codabar_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "115":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "116":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "117":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "118":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "119":
                        // Keys 119 to 123 each switch one GS1 DataBar variant;
                        // getEnabledSymbologies has no DataBar bit, so these settings are not
                        // replayed there.
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "120":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GS1DataBar14_StackedDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "121":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GS1DataBar14_LimitedDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "122":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GS1DataBar14_ExpandedDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "123":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "127":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_HanXin_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "128":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_MicroQR_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "129":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_QR_Model1");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "130":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GridMatrix_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "133":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DotCode_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "140":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code11_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "141":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code32_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "142":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Plessey_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "143":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_MSIPlessey_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "144":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Telepen_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "145":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Trioptic_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "146":
                        // PharmaCode is always kept disabled
                        PrefUtil.putInt(ctx, 0, "CDSDK_SYM_PharmaCode_Enable");
                        // The incoming value is ignored for both the preference and the decoder;
                        // only the log line above records what was requested.
                        // getEnabledSymbologies also sends false to property 146 whatever is
                        // stored.
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), 0);
                        break;
                    case "147":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Matrix2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "148":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Straight2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "149":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code49_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "151":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_CodaBlock_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "152":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_HongKong2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "153":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_USPSPostnet_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "154":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_USPSPlanet_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "155":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_USPSIntelligentMail_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "156":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPU_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "157":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_AustraliaPost_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "158":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DutchPost_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "159":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_JapanPost_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "160":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_RoyalMail_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "161":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_KoreaPost_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "162":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_NEC2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "163":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Iata2Of5_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "164":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_CanadaPost_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "165":
                        // BC412 is always kept disabled
                        PrefUtil.putInt(ctx, 0, "CDSDK_SYM_BC412_Enable");
                        // Whatever value arrives, 0 is stored and sent for 165.
                        // getEnabledSymbologies replays this preference into property 165, and
                        // this method only ever writes 0 to it.
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), 0);
                        break;
                    case "200":
                        // Checksum modes are saved and sent as given. Some of these stored numbers
                        // are read back by getEnabledSymbologies, which maps them to enum
                        // constants and sends ordinals rather than the raw numbers.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Code39_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "201":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Interleaved2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "202":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Codabar_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "203":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code39_FullASCII");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "204":
                        // Odd lengths fall back to 8
                        int i2of5Length;
                        // 10 stays 10 and 7 becomes 8. A negative odd value such as -3 gives -1
                        // from %, which is not 0, so it also becomes 8; zero and negative even
                        // values pass through unchanged.
                        if (value % 2 == 0)
                            i2of5Length = value;
                        else
                            i2of5Length = 8;
                        PrefUtil.putInt(ctx, i2of5Length, "CDSDK_SYM_Interleaved2Of5_LengthPlusQuietZone");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), i2of5Length);
                        break;
                    case "207":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_Expansion");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "209":
                        // Keys 209, 210, 211, 212, 214 and 215 pass the number through, so values
                        // other than 0 and 1 reach the decoder; keys 217, 218, 219, 222, 223 and
                        // 225 are forced to 0 or 1.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_DataMatrix_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "210":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_QR_Mirror");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "211":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Aztec_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "212":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_GoCode_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "214":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_GridMatrix_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "215":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_DotCode_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "217":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DataMatrix_Mirror");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "218":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_QR_Polarity");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "219":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Aztec_MirrorDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "222":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_GridMatrix_MirrorDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "223":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DotCode_MirrorDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "225":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_DataMatrix_RectDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "239":
                        // getEnabledSymbologies reads this preference back, maps 1 and 2 to its
                        // Code 11 checksum constants and sends the chosen constant's ordinal to
                        // 239, whereas here the raw number goes to 239.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Code11_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "241":
                        // MSI Plessey follows the same pattern as Code 11: the raw number is sent
                        // here, while replay maps 1, 2 and 3 to checksum constants and sends their
                        // ordinals to 241.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_MSIPlessey_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "242":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_MSIPlessey_StripChecksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "243":
                        // Keys 243 to 246 hold the Pharmacode bar-count and value limits; replay
                        // in getEnabledSymbologies sends them even though the symbology itself is
                        // kept disabled.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_PharmaCode_MinimumBars");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "244":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_PharmaCode_MaximumBars");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "245":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_PharmaCode_MinimumValue");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "246":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_PharmaCode_MaximumValue");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "247":
                        // The preference is stored, but the decoder keeps reverse decoding off
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_PharmaCode_ReverseDecoding");
                        // Property 247 always receives 0 while the preference keeps the normalised
                        // request, so the stored value can differ from what the decoder holds;
                        // replay in getEnabledSymbologies also sends false to 247.
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), 0);
                        break;
                    case "249":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code11_StripChecksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "250":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_ConvertToEAN13");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "251":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_ConvertToEAN13");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "254":
                        // Keys 254 to 259 each strip one digit or check digit from a UPC or EAN
                        // result, one key per symbology and option.
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_StripUPCASysNumberDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "255":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_StripUPCESysNumberDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "256":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_StripCheckDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "257":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_StripCheckDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "258":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_StripCheckDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "259":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_StripCheckDigit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "260":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Codabar_StripStartStopChar");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "261":
                        // The decoder expects the inverted value
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Code39_StripStartStopChar");
                        // A config value of 1 saves 1 and sends 0; any other value saves 0 and
                        // sends 1. getEnabledSymbologies applies the same inversion when it
                        // replays the Trioptic preference.
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 0 : 1));
                        break;
                    case "262":
                        // The decoder expects the inverted value
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Trioptic_StripStartStopChar");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 0 : 1));
                        break;
                    case "271":
                        // This reverse-decoding flag is replayed by getEnabledSymbologies under
                        // bit 25 together with the BC412 enable preference.
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_BC412_ReverseDecoding");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "278":
                        // Keys 278 to 293 form a grid over UPC-A, UPC-E, EAN-13 and EAN-8 in that
                        // order: 2-digit supplements, then 5-digit supplements, then the added
                        // space, then supplement-required, four keys per group.
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_Supplement2Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "279":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_Supplement2Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "280":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_Supplement2Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "281":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_Supplement2Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "282":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_Supplement5Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "283":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_Supplement5Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "284":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_Supplement5Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "285":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_Supplement5Digit");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "286":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_SupplementAddSpace");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "287":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_SupplementAddSpace");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "288":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_SupplementAddSpace");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "289":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_SupplementAddSpace");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "290":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCA_SupplementRequired");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "291":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_UPCE_SupplementRequired");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "292":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN13_SupplementRequired");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "293":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_EAN8_SupplementRequired");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "296":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_SYM_Interleaved2Of5_RejectPartialDecode");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "359":
                    case "360":
                    case "361":
                    case "362":
                        // Applied to the decoder only, not stored in preferences
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "500":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Code39_MinimumLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "501":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Codabar_MinimunLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "502":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Code128_MinimumLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "503":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Code93_MinimumLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "510":
                        // This exact key string is read back by the IATA case of
                        // getEnabledSymbologies; renaming it on one side only would make that read
                        // fall back to its default of 1.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Iata2Of5_MinimunLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "511":
                        // Read back on replay with a fallback of 1, the same value the reset
                        // branch writes.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_MSIPlessey_MinimumLength");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "514":
                        // Straight, Matrix, NEC and Hong Kong 2 of 5 checksums are replayed by
                        // getEnabledSymbologies, where stored 1 means enabled, 2 enabled with the
                        // check character stripped, and anything else disabled.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Straight2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "515":
                        // On replay this number is mapped differently from the other 2 of 5
                        // checksums: 0 disables, 2 strips, and every other value, 1 and 3
                        // included, enables the check.
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Iata2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "516":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_Matrix2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "517":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_NEC2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "518":
                        PrefUtil.putInt(ctx, value, "CDSDK_SYM_HongKong2Of5_Checksum");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    case "810":
                        PrefUtil.putInt(ctx, (value == 1 ? 1 : 0), "CDSDK_PERF_DataFormatting_Enable");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), (value == 1 ? 1 : 0));
                        break;
                    case "811":
                        // This preference key is lower case, unlike the other names here; the
                        // value is stored and sent unchanged.
                        PrefUtil.putInt(ctx, value, "cdsdk_format_output_option_validation");
                        CortexDecoderLibrary.setNativeInt(Integer.parseInt(key), value);
                        break;
                    // Unknown numeric keys get no further handling beyond the log line above.
                    default:
                        break;
                } //End switch Integer, see switch string

            } // end if enabled
          }
        } // end foreach
    }

    /**
     * Extract a direct byte buffer from a character array
     * @param charArray Array of characters to convert
     * @return Byte array
     */
    public static ByteBuffer toDirectByteBuffer(char[] charArray) {
        // Unlike stringToDirectByteBuffer, no trailing zero byte is added, so the buffer is
        // exactly as long as the array; each char is again cut to its low eight bits.
        byte[] byteArray = new byte[charArray.length];

        // Loop through the array and do the conversion
        for (int i = 0; i < byteArray.length; i++)
            byteArray[i] = (byte)charArray[i];

        // Convert the actual byte array to a byte buffer
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(byteArray.length);
        byteBuffer.put(byteArray);
        // rewind puts the position back to 0 after put, so the whole content counts as remaining
        // for the consumer.
        byteBuffer.rewind();

        return byteBuffer;
    }

    /**
     * Returns the LicenseStatusCode from an int response value
     * @param responseCode Response to check
     * @return License status code
     */
    public static LicenseStatusCode licenseStatusFromResponse(int responseCode) {
        // Only 0 and 65 count as valid and only 2 as expired; every other code, negative ones
        // included, maps to invalid. The raw code is logged before mapping.
        Log.d("CortexDecoderLibrary", "responseCode=" + responseCode);
        // Determine what status code we got from that response
        switch (responseCode) {
            case 0: // License was good
                return LicenseStatusCode.LicenseStatus_LicenseValid;
            case 2: // License is expired
                return LicenseStatusCode.LicenseStatus_LicenseExpired;
            case 65:
                return LicenseStatusCode.LicenseStatus_LicenseValid;
            default: // All else is an invalid license
                return LicenseStatusCode.LicenseStatus_LicenseInvalid;
        }
    }

    /**
     * Swaps width and height when the camera is rotated by 90 or 270 degrees
     * @param size Size to orient
     * @param cameraWrapper Camera providing the rotation
     * @return Oriented size, or null if no size was given
     */
    public static Size orientedSize(Size size, CameraWrapper cameraWrapper) {
        // A null size returns null before cameraWrapper is touched; otherwise a new Size is built
        // in both branches, so the caller never gets its own object back.
        if (size == null) {
            return null;
        }
        // Width and height are swapped only when getCameraId returns 90 or 270; any other value, 0
        // and 180 included, keeps the order.
        int rotation = cameraWrapper.getCameraId();
        int height = size.height;
        int width = size.width;
        if (rotation != 90 && rotation != 270) {
            return new Size(width, height);
        }
        return new Size(height, width);
    }

    /**
     * Finds the supported preview size closest to the requested one
     * @param camera Camera to query
     * @param width Requested width
     * @param height Requested height
     * @return Closest preview size, or null if none is available
     */
    public static Size closestPreviewSize(Camera camera, int width, int height) {
        // Picks the supported size with the smallest sum of width and height differences. A
        // request of 1280x720 against 1920x1080 (640 + 360 = 1000), 1280x960 (0 + 240 = 240) and
        // 1024x768 (256 + 48 = 304) returns 1280x960.
        Camera.Size bestSize = null;
        if (camera == null) {
            return null;
        }
        // The list is checked for null as well as for being empty before use; either case returns
        // null below.
        List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        if (supportedPreviewSizes != null && supportedPreviewSizes.size() != 0) {
            double bestDistance = Double.MAX_VALUE;
            for (Camera.Size candidate : supportedPreviewSizes) {
                int heightDiff = Math.abs(candidate.height - height);
                double distance = Math.abs(candidate.width - width) + heightDiff;
                // Strict less-than keeps the earliest candidate on ties: for 1000x1000, both
                // 1100x1000 and 900x1000 score 100, and whichever the camera lists first wins.
                if (distance < bestDistance) {
                    bestSize = candidate;
                    bestDistance = distance;
                }
            }
            // bestSize is set by this point, because the list is non-empty and every finite
            // distance is below Double.MAX_VALUE, so the first candidate always replaces the start
            // value.
            return new Size(bestSize.width, bestSize.height);
        }
        return null;
    }

    /**
     * Convert a byte array to an ASCII string
     * @param byteArray Byte array to convert
     * @return String
     */
    public static String bytesToAsciiString(byte[] byteArray) {
        String asciiString = null;
        try {
            // ASCII is a standard charset that every Java platform must support, so the catch is
            // not expected to run; bytes above 127 decode to the Unicode replacement character. A
            // null array throws NullPointerException.
            asciiString = new String(byteArray, "ASCII");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset, which may decode bytes above 127
            // differently from ASCII.
            asciiString = new String(byteArray);
        }
        return asciiString;
    }

    /**
     * Converts a resolution value to a size
     * @param res Resolution to convert
     * @return Converted to a size
     */
    public static Size resolutionToSize(Resolution res) {
        Size size;
        // A null res throws NullPointerException at this switch, as switching on a null enum does
        // in Java.
        switch (res) {
            // Full HD
            case Resolution_1920x1080:
                size = new Size(1920, 1080);
                break;

            // High Definition
            case Resolution_1280x720:
                size = new Size(1280, 720);
                break;

            // 4K Ultra High Definition
            case Resolution_3840x2160:
                size = new Size(3840, 2160);
                break;

            // Standard Definition
            case Resolution_640x480:
                size = new Size(640, 480);
                break;

            // Any enum constant without a case gives a 0 by 0 size and an error log instead of an
            // exception, so callers see a zero width rather than a failure.
            default:
                // We should never get here, but let's be careful
                Log.e("CortexDecoderLibrary", "Unknown value for resolution: " + res);
                size = new Size(0, 0);
                break;
        }
        return size;
    }

    /**
     * Takes a name and a reference to a bitmap and saves them as a PNG in the pictures directory
     * @param ctx Current context
     * @param name Name of the file
     * @param bmp Reference to a bitmap object
     */
    public static void saveBitmap(Context ctx, String name, Bitmap bmp) {
        // The two constants compared are different, so this always yields "png", which matches the
        // PNG format passed to compress below.
        String extension = Bitmap.CompressFormat.PNG == Bitmap.CompressFormat.JPEG ? "jpg" : "png";
        // Images go to Pictures/CortexDecoder under the external storage root; mkdirs also creates
        // any missing parent directory.
        File picturesFile = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        File diagDir = new File(picturesFile, "CortexDecoder");
        if (!diagDir.exists())
            diagDir.mkdirs();
        // The name "frame12" becomes frame12.png in that directory. A file of the same name is
        // overwritten, because FileOutputStream truncates it; createNewFile only creates it when
        // it is absent.
        File diagFile = new File(diagDir, String.format("%s.%s", name, extension));
        Log.i("CortexDecoderLibrary", "Saving image \"" + diagFile + "\"");
        try {
            diagFile.createNewFile();
            FileOutputStream diagStream = new FileOutputStream(diagFile);
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 80 for this
            // format.
            bmp.compress(
                    Bitmap.CompressFormat.PNG,
                    80, diagStream);
            diagStream.close();

            // Make the file show up in the gallery app
            Intent galleryIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan request is sent only after the stream has closed without an exception, so a
            // failed write is never announced.
            galleryIntent.setData(Uri.fromFile(diagFile));
            ctx.sendBroadcast(galleryIntent);
        }
        catch (IOException ioe) {
            // Failures are logged and swallowed; the caller gets no sign that the image was not
            // saved.
            Log.e("CortexDecoderLibrary", "Could not write jpeg: ", ioe);
        }
    }

    /**
     * Returns a string name from a symbology type enum instance
     * @param symbologyType Symbology to check
     * @return String name
     */
    public static String symbologyTypeName(SymbologyType symbologyType) {
        // Constants with no case here fall to the default and return "ERROR" with a log line;
        // SymbologyType_TLC39, which getEnabledSymbologies can add, is one of them. A null
        // argument throws NullPointerException at the switch.
        switch (symbologyType) {
            case SymbologyType_Undefined:
                return "Undefined";
            case SymbologyType_GC:
                return "Go Code";
            case SymbologyType_DataMatrix:
                return "Data Matrix";
            case SymbologyType_QR:
                return "QR Code";
            case SymbologyType_Aztec:
                return "Aztec";
            case SymbologyType_MC:
                return "MaxiCode";
            case SymbologyType_PDF417:
                return "PDF417";
            case SymbologyType_MPDF:
                return "MicroPDF417";
            case SymbologyType_Code39:
                return "Code 39";
            case SymbologyType_Interleaved2of5:
                return "Interleaved 2 of 5";
            case SymbologyType_Codabar:
                return "Codabar";
            case SymbologyType_Code128:
                return "Code 128";
            case SymbologyType_Code93:
                return "Code 93";
            case SymbologyType_UPCA:
                return "UPC-A";
            case SymbologyType_UPCE:
                return "UPC-E";
            case SymbologyType_EAN13:
                return "EAN-13";
            case SymbologyType_EAN8:
                return "EAN-8";
            case SymbologyType_DB14:
                return "GS1 DataBar Omni/Truncated";
            case SymbologyType_CCA:
                return "CCA";
            case SymbologyType_CCB:
                return "CCB";
            case SymbologyType_CCC:
                return "CCC";
            case SymbologyType_DataBarStacked:
                return "GS1 DataBar Stacked/Stacked Omni";
            case SymbologyType_DataBarLimited:
                return "GS1 DataBar Limited";
            case SymbologyType_DataBarExpanded:
                return "GS1 DataBar Expanded";
            case SymbologyType_DataBarExpandedStacked:
                return "GS1 DataBar Expanded Stacked";
            case SymbologyType_HanXin:
                return "Han Xin";
            case SymbologyType_QRMicro:
                return "Micro QR Code";
            case SymbologyType_QRModel1:
                return "Model 1 QR Code";
            case SymbologyType_CustomNC:
                return "Custom NC";
            case SymbologyType_Custom02:
                return "Custom 02";
            case SymbologyType_Extended:
                return "Extended";
            case SymbologyType_Code11:
                return "Code 11";
            case SymbologyType_Code32:
                return "Code 32";
            case SymbologyType_Plessy:
                return "Plessey";
            case SymbologyType_MSIPlessy:
                return "MSI Plessey";
            case SymbologyType_Telepen:
                return "Telepen";
            case SymbologyType_Trioptic:
                return "Trioptic";
            case SymbologyType_Pharmacode:
                return "Pharmacode";
            case SymbologyType_Matrix2of5:
                return "Matrix 2 of 5";
            case SymbologyType_Straight2of5:
                return "Straight 2 of 5";
            case SymbologyType_Code49:
                return "Code 49";
            case SymbologyType_Codr16k:
                return "Codr 16k";
            case SymbologyType_CodablockF:
                return "Codablock F";
            case SymbologyType_USPSPostnet:
                return "USPS Postnet";
            case SymbologyType_USPSPlanet:
                return "USPS Planet";
            case SymbologyType_USPSIntelligentMail:
                return "USPS Intelligent Mail";
            case SymbologyType_AustraliaPost:
                return "Australia Post";
            case SymbologyType_DutchPost:
                return "Dutch Post";
            case SymbologyType_JapanMail:
                return "Japan Mail";
            case SymbologyType_RoyalMail:
                return "Royal Mail";
            case SymbologyType_UPU:
                return "UPU";
            case SymbologyType_KoreaPost:
                return "Korea Post";
            case SymbologyType_HongKong2of5:
                return "Hong Kong 2 of 5";
            case SymbologyType_NEC2of5:
                return "NEC 2 of 5";
            case SymbologyType_IATA2of5:
                return "IATA 2 of 5";
            case SymbologyType_CanadaPost:
                return "Canada Post";
            case SymbologyType_Pro1:
                return "Pro1";
            case SymbologyType_BC412:
                return "BC412";
            case SymbologyType_GridMatrix:
                return "Grid Matrix";
            case SymbologyType_DataBarStacked_CCA:
                return "DataBar Stacked CCA";
            case SymbologyType_DataBarStacked_CCB:
                return "DataBar Stacked CCB";
            case SymbologyType_DataBarStacked_CCC:
                return "DataBar Stacked CCC";
            case SymbologyType_DataBarLimited_CCA:
                return "DataBar Limited CCA";
            case SymbologyType_DataBarLimited_CCB:
                return "DataBar Limited CCB";
            case SymbologyType_DataBarLimited_CCC:
                return "DataBar Limited CCC";
            case SymbologyType_DataBarExpanded_CCA:
                return "DataBar Expanded CCA";
            case SymbologyType_DataBarExpanded_CCB:
                return "DataBar Expanded CCB";
            case SymbologyType_DataBarExpanded_CCC:
                return "DataBar Expanded CCC";
            case SymbologyType_DataBarExpandedStacked_CCA:
                return "DataBar Expanded Stacked CCA";
            case SymbologyType_DataBarExpandedStacked_CCB:
                return "DataBar Expanded Stacked CCB";
            case SymbologyType_DataBarExpandedStacked_CCC:
                return "DataBar Expanded Stacked CCC";
            case SymbologyType_Code128_CCA:
                return "Code 128 CCA";
            case SymbologyType_Code128_CCB:
                return "Code 128 CCB";
            case SymbologyType_Code128_CCC:
                return "Code 128 CCC";
            case SymbologyType_DB14_CCA:
                return "GS1 DataBar 14 CCA";
            case SymbologyType_DB14_CCB:
                return "GS1 DataBar 14 CCB";
            case SymbologyType_DB14_CCC:
                return "GS1 DataBar 14 CCC";
            case SymbologyType_UPCA_CCA:
                return "UPC-A CCA";
            case SymbologyType_UPCA_CCB:
                return "UPC-A CCB";
            case SymbologyType_UPCA_CCC:
                return "UPC-A CCC";
            case SymbologyType_UPCE_CCA:
                return "UPC-E CCA";
            case SymbologyType_UPCE_CCB:
                return "UPC-E CCB";
            case SymbologyType_UPCE_CCC:
                return "UPC-E CCC";
            case SymbologyType_EAN13_CCA:
                return "EAN-13 CCA";
            case SymbologyType_EAN13_CCB:
                return "EAN-13 CCB";
            case SymbologyType_EAN13_CCC:
                return "EAN-13 CCC";
            case SymbologyType_EAN8_CCA:
                return "EAN-8 CCA";
            case SymbologyType_EAN8_CCB:
                return "EAN-8 CCB";
            case SymbologyType_EAN8_CCC:
                return "EAN-8 CCC";
            case SymbologyType_DC:
                return "DotCode";
            default:
                Log.e("CortexDecoderLibrary", "Unknown symbology type " + symbologyType);
                return "ERROR";
        }
    }

    /**
     * Convert a flag value to a symbology enum instance
     * @param flag Value to convert
     * @return Symbology enum
     */
    public static SymbologyType symbologyTypeFromFlag(int flag) {
        // Each case is a single bit, 1 shifted left by 0 to 25, in the same order as the bit
        // positions getEnabledSymbologies tests; 0 maps to Extended. Combined flags such as 3, and
        // bit 26, return Undefined, although getEnabledSymbologies turns bit 26 into TLC39.
        switch (flag) {
            case 0:
                return SymbologyType.SymbologyType_Extended;
            case 1:
                return SymbologyType.SymbologyType_Code11;
            case 2:
                return SymbologyType.SymbologyType_Code32;
            case 4:
                return SymbologyType.SymbologyType_Plessy;
            case 8:
                return SymbologyType.SymbologyType_MSIPlessy;
            case 16:
                return SymbologyType.SymbologyType_Telepen;
            case 32:
                return SymbologyType.SymbologyType_Trioptic;
            case 64:
                return SymbologyType.SymbologyType_Pharmacode;
            case 128:
                return SymbologyType.SymbologyType_Matrix2of5;
            case 256:
                return SymbologyType.SymbologyType_Straight2of5;
            case 512:
                return SymbologyType.SymbologyType_Code49;
            case 1024:
                return SymbologyType.SymbologyType_Codr16k;
            case 2048:
                return SymbologyType.SymbologyType_CodablockF;
            case 4096:
                return SymbologyType.SymbologyType_USPSPostnet;
            case 8192:
                return SymbologyType.SymbologyType_USPSPlanet;
            case 16384:
                return SymbologyType.SymbologyType_USPSIntelligentMail;
            case 32768:
                return SymbologyType.SymbologyType_AustraliaPost;
            case 65536:
                return SymbologyType.SymbologyType_DutchPost;
            case 131072:
                return SymbologyType.SymbologyType_JapanMail;
            case 262144:
                return SymbologyType.SymbologyType_RoyalMail;
            case 524288:
                return SymbologyType.SymbologyType_UPU;
            case 1048576:
                return SymbologyType.SymbologyType_KoreaPost;
            case 2097152:
                return SymbologyType.SymbologyType_HongKong2of5;
            case 4194304:
                return SymbologyType.SymbologyType_NEC2of5;
            case 8388608:
                return SymbologyType.SymbologyType_IATA2of5;
            case 16777216:
                return SymbologyType.SymbologyType_CanadaPost;
            case 33554432:
                return SymbologyType.SymbologyType_BC412;
            // Bit 31 is the sign bit, so 1 shifted left by 31 equals Integer.MIN_VALUE.
            case Integer.MIN_VALUE:
                return SymbologyType.SymbologyType_Pro1;
            default:
                return SymbologyType.SymbologyType_Undefined;
        }
    }

    /**
     * Turns a set of symbology identifiers into a set of Java enums that describe what symbologies
     * to decode from, and applies their settings to the decoder library
     * @param ctx Current context
     * @param symbologies Symbologies flag to check
     * @param fromPrefs Apply the stored preferences if true, otherwise reset to the defaults
     * @return Set
     */
    public static HashSet<SymbologyType> getEnabledSymbologies(Context ctx, int symbologies, boolean fromPrefs) {
        // The set holds one SymbologyType per recognised set bit, and most cases also change the
        // decoder and preferences as a side effect. With fromPrefs true, values are read from
        // "CDSDK_Settings" in private mode and sent to the same native property numbers that
        // applyBarcodeConfig uses; with false, fixed defaults are written to both preferences and
        // decoder.
        HashSet<SymbologyType> retVal = new HashSet<SymbologyType>();

        // Loop over each enabled flag and add things to what we're returning
        for (int curPos = 0; curPos < Integer.toBinaryString(symbologies).length(); curPos++) {
            // If this bit is on . . .
            if (((1 << curPos) & symbologies) != 0) {
                // The loop bound is the length of the binary string, the highest set bit plus one,
                // and 32 for any negative input. 9 is "1001", so bits 0 to 3 are tested and Code11
                // and MSIPlessy are added; 0 is "0", giving one pass and an empty set.
                SharedPreferences settings;
                int flag;

                // Positions 10 and 26 only add their type with no settings; positions 27 to 31,
                // including the Pro1 bit, fall to the default and add nothing.
                switch (curPos) {
                    case 0:
                        retVal.add(SymbologyType.SymbologyType_Code11);
                        if (fromPrefs) {
                            // Reads fall back to the values the reset branch writes, 0 for enable
                            // flags, so a missing key acts like a reset.
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Native 140, 249 and 239 are the same numbers applyBarcodeConfig uses
                            // for the Code 11 enable, strip-checksum and checksum keys. Enables go
                            // through setNativeBool here, while the reset branch uses setNativeInt
                            // with 0.
                            CortexDecoderLibrary.setNativeBool(140, settings.getInt("CDSDK_SYM_Code11_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(249, settings.getInt("CDSDK_SYM_Code11_StripChecksum", 0) == 1);
                            flag = settings.getInt("CDSDK_SYM_Code11_Checksum", 0);
                            Symbologies.Code11PropertiesChecksum CODE11_CK;

                            // Stored 1 and 2 choose the one- and two-digit checks and anything
                            // else, missing included, disables. The decoder receives the chosen
                            // constant's ordinal, not the stored number, so reordering the enum
                            // changes what it gets.
                            switch (flag) {
                                case 1:
                                    CODE11_CK = Symbologies.Code11PropertiesChecksum.Code11PropertiesChecksum_Enabled1Digit;
                                    break;
                                case 2:
                                    CODE11_CK = Symbologies.Code11PropertiesChecksum.Code11PropertiesChecksum_Enabled2Digit;
                                    break;
                                default:
                                    CODE11_CK = Symbologies.Code11PropertiesChecksum.Code11PropertiesChecksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(239, CODE11_CK.ordinal());

                        } else { // define defaults as constants
                            // The reset stores the Disabled constant's ordinal as the checksum
                            // preference, which the read branch above passes through its switch on
                            // the next replay.
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Code11_Enable");
                            CortexDecoderLibrary.setNativeInt(140, 0);
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Code11_StripChecksum");
                            CortexDecoderLibrary.setNativeInt(249, 0);
                            Symbologies.Code11PropertiesChecksum CODE11_CK = Symbologies.Code11PropertiesChecksum.Code11PropertiesChecksum_Disabled;
                            PrefUtil.putInt(ctx, CODE11_CK.ordinal(), "CDSDK_SYM_Code11_Checksum");
                            CortexDecoderLibrary.setNativeInt(239, CODE11_CK.ordinal());
                        }
                        break;
                    case 1:
                        retVal.add(SymbologyType.SymbologyType_Code32);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Code 32 has only an enable flag, on property 141, the same number as
                            // config key 141.
                            CortexDecoderLibrary.setNativeBool(141, settings.getInt("CDSDK_SYM_Code32_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Code32_Enable");
                            CortexDecoderLibrary.setNativeInt(141, 0);
                        }
                        break;
                    case 2:
                        retVal.add(SymbologyType.SymbologyType_Plessy);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(142, settings.getInt("CDSDK_SYM_Plessey_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Plessey_Enable");
                            CortexDecoderLibrary.setNativeInt(142, 0);
                        }
                        break;
                    case 3:
                        retVal.add(SymbologyType.SymbologyType_MSIPlessy);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(143, settings.getInt("CDSDK_SYM_MSIPlessey_Enable", 0) == 1);
                            CortexDecoderLibrary.setNativeBool(242, settings.getInt("CDSDK_SYM_MSIPlessey_StripChecksum", 0) == 1);
                            // The minimum length falls back to 1, the value the reset branch
                            // writes, and is sent with no range check.
                            CortexDecoderLibrary.setNativeInt(511, settings.getInt("CDSDK_SYM_MSIPlessey_MinimumLength", 1));
                            flag = settings.getInt("CDSDK_SYM_MSIPlessey_Checksum", 0);
                            Symbologies.MSIPlesseyPropertiesChecksum orMSIPlesseyPropertiesChecksum;
                            // Stored 1, 2 and 3 select the Mod10, Mod10_10 and Mod11_10 constants
                            // and anything else disables; the decoder again gets the constant's
                            // ordinal.
                            switch (flag) {
                                case 1:
                                    orMSIPlesseyPropertiesChecksum = Symbologies.MSIPlesseyPropertiesChecksum.MSIPlesseyPropertiesChecksum_EnabledMod10;
                                    break;
                                case 2:
                                    orMSIPlesseyPropertiesChecksum = Symbologies.MSIPlesseyPropertiesChecksum.MSIPlesseyPropertiesChecksum_EnabledMod10_10;
                                    break;
                                case 3:
                                    orMSIPlesseyPropertiesChecksum = Symbologies.MSIPlesseyPropertiesChecksum.MSIPlesseyPropertiesChecksum_EnabledMod11_10;
                                    break;
                                default:
                                    orMSIPlesseyPropertiesChecksum = Symbologies.MSIPlesseyPropertiesChecksum.MSIPlesseyPropertiesChecksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(241, orMSIPlesseyPropertiesChecksum.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_MSIPlessey_Enable");
                            CortexDecoderLibrary.setNativeInt(143, 0);
                            PrefUtil.putInt(ctx, 1, "CDSDK_SYM_MSIPlessey_MinimumLength");
                            CortexDecoderLibrary.setNativeInt(511, 1);
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_MSIPlessey_StripChecksum");
                            CortexDecoderLibrary.setNativeInt(242, 0);
                            Symbologies.MSIPlesseyPropertiesChecksum orMSIPlesseyPropertiesChecksum = Symbologies.MSIPlesseyPropertiesChecksum.MSIPlesseyPropertiesChecksum_Disabled;
                            PrefUtil.putInt(ctx, orMSIPlesseyPropertiesChecksum.ordinal(), "CDSDK_SYM_MSIPlessey_Checksum");
                            CortexDecoderLibrary.setNativeInt(241, orMSIPlesseyPropertiesChecksum.ordinal());
                        }
                        break;
                    case 4:
                        retVal.add(SymbologyType.SymbologyType_Telepen);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(144, settings.getInt("CDSDK_SYM_Telepen_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Telepen_Enable");
                            CortexDecoderLibrary.setNativeInt(144, 0);
                        }
                        break;
                    case 5:
                        retVal.add(SymbologyType.SymbologyType_Trioptic);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(145, settings.getInt("CDSDK_SYM_Trioptic_Enable", 0) == 1);
                            // The decoder expects the inverted value
                            flag = settings.getInt("CDSDK_SYM_Trioptic_StripStartStopChar", 1);
                            // When the key is missing the fallback is 1, so property 262 receives
                            // 0, the same as the reset branch below, which stores 1 and sends 0.
                            CortexDecoderLibrary.setNativeInt(262, flag == 1 ? 0 : 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Trioptic_Enable");
                            CortexDecoderLibrary.setNativeInt(145, 0);
                            PrefUtil.putInt(ctx, 1, "CDSDK_SYM_Trioptic_StripStartStopChar");
                            CortexDecoderLibrary.setNativeInt(262, 0);
                        }
                        break;
                    case 6:
                        retVal.add(SymbologyType.SymbologyType_Pharmacode);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Enable and reverse decoding are forced off whatever is stored, in
                            // line with keys 146 and 247 in applyBarcodeConfig. The four limits
                            // are still replayed, with fallbacks 4, 15, 16 and 131070 equal to
                            // what the reset branch writes.
                            CortexDecoderLibrary.setNativeBool(146, false);
                            CortexDecoderLibrary.setNativeInt(243, settings.getInt("CDSDK_SYM_PharmaCode_MinimumBars", 4));
                            CortexDecoderLibrary.setNativeInt(245, settings.getInt("CDSDK_SYM_PharmaCode_MinimumValue", 15));
                            CortexDecoderLibrary.setNativeInt(244, settings.getInt("CDSDK_SYM_PharmaCode_MaximumBars", 16));
                            CortexDecoderLibrary.setNativeInt(246, settings.getInt("CDSDK_SYM_PharmaCode_MaximumValue", 131070));
                            CortexDecoderLibrary.setNativeBool(247, false);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_PharmaCode_Enable");
                            CortexDecoderLibrary.setNativeInt(146, 0);
                            PrefUtil.putInt(ctx, 4, "CDSDK_SYM_PharmaCode_MinimumBars");
                            CortexDecoderLibrary.setNativeInt(243, 4);
                            PrefUtil.putInt(ctx, 16, "CDSDK_SYM_PharmaCode_MaximumBars");
                            CortexDecoderLibrary.setNativeInt(244, 16);
                            PrefUtil.putInt(ctx, 15, "CDSDK_SYM_PharmaCode_MinimumValue");
                            CortexDecoderLibrary.setNativeInt(245, 15);
                            PrefUtil.putInt(ctx, 131070, "CDSDK_SYM_PharmaCode_MaximumValue");
                            CortexDecoderLibrary.setNativeInt(246, 131070);
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_PharmaCode_ReverseDecoding");
                            CortexDecoderLibrary.setNativeInt(247, 0);
                        }
                        break;
                    case 7:
                        retVal.add(SymbologyType.SymbologyType_Matrix2of5);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(147, settings.getInt("CDSDK_SYM_Matrix2Of5_Enable", 0) == 1);
                            flag = settings.getInt("CDSDK_SYM_Matrix2Of5_Checksum", 0);

                            Symbologies.Symbology2of5PropertiesChecksum MATRIX2OF5_CK;
                            // Matrix, Straight, Hong Kong and NEC 2 of 5 share this mapping: 1
                            // enabled, 2 enabled with the check character stripped, anything else
                            // disabled. Their checksum properties 516, 514, 518 and 517 are the
                            // numbers applyBarcodeConfig uses for the same preferences.
                            switch (flag) {
                                case 1:
                                    MATRIX2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Enabled;
                                    break;
                                case 2:
                                    MATRIX2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_EnabledStripCheckCharacter;
                                    break;
                                default:
                                    MATRIX2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(516, MATRIX2OF5_CK.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Matrix2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(147, 0);
                            Symbologies.Symbology2of5PropertiesChecksum MATRIX2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            PrefUtil.putInt(ctx, MATRIX2OF5_CK.ordinal(), "CDSDK_SYM_Matrix2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(516, MATRIX2OF5_CK.ordinal());
                        }
                        break;
                    case 8:
                        retVal.add(SymbologyType.SymbologyType_Straight2of5);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Straight 2 of 5 uses 148 for its enable and 514 for its checksum,
                            // matching config keys 148 and 514.
                            CortexDecoderLibrary.setNativeBool(148, settings.getInt("CDSDK_SYM_Straight2Of5_Enable", 0) == 1);
                            flag = settings.getInt("CDSDK_SYM_Straight2Of5_Checksum", 0);

                            Symbologies.Symbology2of5PropertiesChecksum STRAIGHT2OF5_CK;
                            switch (flag) {
                                case 1:
                                    STRAIGHT2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Enabled;
                                    break;
                                case 2:
                                    STRAIGHT2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_EnabledStripCheckCharacter;
                                    break;
                                default:
                                    STRAIGHT2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(514, STRAIGHT2OF5_CK.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Straight2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(148, 0);
                            Symbologies.Symbology2of5PropertiesChecksum STRAIGHT2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            PrefUtil.putInt(ctx, STRAIGHT2OF5_CK.ordinal(), "CDSDK_SYM_Straight2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(514, STRAIGHT2OF5_CK.ordinal());
                        }
                        break;
                    case 9:
                        retVal.add(SymbologyType.SymbologyType_Code49);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(149, settings.getInt("CDSDK_SYM_Code49_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Code49_Enable");
                            CortexDecoderLibrary.setNativeInt(149, 0);
                        }
                        break;
                    case 10:
                        // Codr16k has no settings to apply; only its presence in the returned set
                        // changes.
                        retVal.add(SymbologyType.SymbologyType_Codr16k);
                        break;
                    case 11:
                        retVal.add(SymbologyType.SymbologyType_CodablockF);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // The CodaBlock preference drives native 151, the same number as
                            // config key 151.
                            CortexDecoderLibrary.setNativeBool(151, settings.getInt("CDSDK_SYM_CodaBlock_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_CodaBlock_Enable");
                            CortexDecoderLibrary.setNativeInt(151, 0);
                        }
                        break;
                    case 12:
                        retVal.add(SymbologyType.SymbologyType_USPSPostnet);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Bits 12 to 20 each replay one postal enable flag. The native numbers
                            // do not follow bit order, as the UPU case below shows.
                            CortexDecoderLibrary.setNativeBool(153, settings.getInt("CDSDK_SYM_USPSPostnet_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_USPSPostnet_Enable");
                            CortexDecoderLibrary.setNativeInt(153, 0);
                        }
                        break;
                    case 13:
                        retVal.add(SymbologyType.SymbologyType_USPSPlanet);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(154, settings.getInt("CDSDK_SYM_USPSPlanet_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_USPSPlanet_Enable");
                            CortexDecoderLibrary.setNativeInt(154, 0);
                        }
                        break;
                    case 14:
                        retVal.add(SymbologyType.SymbologyType_USPSIntelligentMail);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(155, settings.getInt("CDSDK_SYM_USPSIntelligentMail_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_USPSIntelligentMail_Enable");
                            CortexDecoderLibrary.setNativeInt(155, 0);
                        }
                        break;
                    case 15:
                        retVal.add(SymbologyType.SymbologyType_AustraliaPost);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(157, settings.getInt("CDSDK_SYM_AustraliaPost_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_AustraliaPost_Enable");
                            CortexDecoderLibrary.setNativeInt(157, 0);
                        }
                        break;
                    case 16:
                        retVal.add(SymbologyType.SymbologyType_DutchPost);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(158, settings.getInt("CDSDK_SYM_DutchPost_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_DutchPost_Enable");
                            CortexDecoderLibrary.setNativeInt(158, 0);
                        }
                        break;
                    case 17:
                        retVal.add(SymbologyType.SymbologyType_JapanMail);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(159, settings.getInt("CDSDK_SYM_JapanPost_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_JapanPost_Enable");
                            CortexDecoderLibrary.setNativeInt(159, 0);
                        }
                        break;
                    case 18:
                        retVal.add(SymbologyType.SymbologyType_RoyalMail);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(160, settings.getInt("CDSDK_SYM_RoyalMail_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_RoyalMail_Enable");
                            CortexDecoderLibrary.setNativeInt(160, 0);
                        }
                        break;
                    case 19:
                        retVal.add(SymbologyType.SymbologyType_UPU);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // UPU sits at bit 19 but uses native 156, between Intelligent Mail's
                            // 155 at bit 14 and Australia Post's 157 at bit 15.
                            CortexDecoderLibrary.setNativeBool(156, settings.getInt("CDSDK_SYM_UPU_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_UPU_Enable");
                            CortexDecoderLibrary.setNativeInt(156, 0);
                        }
                        break;
                    case 20:
                        retVal.add(SymbologyType.SymbologyType_KoreaPost);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(161, settings.getInt("CDSDK_SYM_KoreaPost_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_KoreaPost_Enable");
                            CortexDecoderLibrary.setNativeInt(161, 0);
                        }
                        break;
                    case 21:
                        retVal.add(SymbologyType.SymbologyType_HongKong2of5);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Hong Kong 2 of 5 uses 152 for its enable and 518 for its checksum,
                            // matching config keys 152 and 518.
                            CortexDecoderLibrary.setNativeBool(152, settings.getInt("CDSDK_SYM_HongKong2Of5_Enable", 0) == 1);
                            flag = settings.getInt("CDSDK_SYM_HongKong2Of5_Checksum", 0);

                            Symbologies.Symbology2of5PropertiesChecksum HONGKONG_2OF5_CK;
                            switch (flag) {
                                case 1:
                                    HONGKONG_2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Enabled;
                                    break;
                                case 2:
                                    HONGKONG_2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_EnabledStripCheckCharacter;
                                    break;
                                default:
                                    HONGKONG_2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(518, HONGKONG_2OF5_CK.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_HongKong2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(152, 0);
                            Symbologies.Symbology2of5PropertiesChecksum HONGKONG_2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            PrefUtil.putInt(ctx, HONGKONG_2OF5_CK.ordinal(), "CDSDK_SYM_HongKong2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(518, HONGKONG_2OF5_CK.ordinal());
                        }
                        break;
                    case 22:
                        retVal.add(SymbologyType.SymbologyType_NEC2of5);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // NEC 2 of 5 uses 162 for its enable and 517 for its checksum,
                            // matching config keys 162 and 517.
                            CortexDecoderLibrary.setNativeBool(162, settings.getInt("CDSDK_SYM_NEC2Of5_Enable", 0) == 1);
                            flag = settings.getInt("CDSDK_SYM_NEC2Of5_Checksum", 0);

                            Symbologies.Symbology2of5PropertiesChecksum NEC2OF5_CK;
                            switch (flag) {
                                case 1:
                                    NEC2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Enabled;
                                    break;
                                case 2:
                                    NEC2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_EnabledStripCheckCharacter;
                                    break;
                                default:
                                    NEC2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            }

                            CortexDecoderLibrary.setNativeInt(517, NEC2OF5_CK.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_NEC2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(162, 0);
                            Symbologies.Symbology2of5PropertiesChecksum NEC2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            PrefUtil.putInt(ctx, NEC2OF5_CK.ordinal(), "CDSDK_SYM_NEC2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(517, NEC2OF5_CK.ordinal());
                        }
                        break;
                    case 23:
                        retVal.add(SymbologyType.SymbologyType_IATA2of5);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(163, settings.getInt("CDSDK_SYM_Iata2Of5_Enable", 0) == 1);
                            // The minimum-length fallback is 1, as for MSI Plessey, and the key
                            // string must match the one applyBarcodeConfig writes for key 510.
                            CortexDecoderLibrary.setNativeInt(510, settings.getInt("CDSDK_SYM_Iata2Of5_MinimunLength", 1));
                            flag = settings.getInt("CDSDK_SYM_Iata2Of5_Checksum", 0);

                            Symbologies.Symbology2of5PropertiesChecksum IATA2OF5_CK;
                            // Unlike the other 2 of 5 variants, the default here is the enabled
                            // constant: only 0 disables and only 2 strips, while 1, 3 or any
                            // unexpected number enable the check. A missing key reads as 0 and so
                            // disables it.
                            switch (flag) {
                                case 0:
                                    IATA2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                                    break;
                                case 2:
                                    IATA2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_EnabledStripCheckCharacter;
                                    break;
                                default:
                                    IATA2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Enabled;
                            }

                            CortexDecoderLibrary.setNativeInt(515, IATA2OF5_CK.ordinal());

                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_Iata2Of5_Enable");
                            CortexDecoderLibrary.setNativeInt(163, 0);
                            PrefUtil.putInt(ctx, 1, "CDSDK_SYM_Iata2Of5_MinimunLength");
                            CortexDecoderLibrary.setNativeInt(510, 1);
                            Symbologies.Symbology2of5PropertiesChecksum IATA2OF5_CK = Symbologies.Symbology2of5PropertiesChecksum.Checksum_Disabled;
                            PrefUtil.putInt(ctx, IATA2OF5_CK.ordinal(), "CDSDK_SYM_Iata2Of5_Checksum");
                            CortexDecoderLibrary.setNativeInt(515, IATA2OF5_CK.ordinal());
                        }
                        break;
                    case 24:
                        retVal.add(SymbologyType.SymbologyType_CanadaPost);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            // Canada Post has only an enable flag, on property 164, matching
                            // config key 164.
                            CortexDecoderLibrary.setNativeBool(164, settings.getInt("CDSDK_SYM_CanadaPost_Enable", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_CanadaPost_Enable");
                            CortexDecoderLibrary.setNativeInt(164, 0);
                        }
                        break;
                    case 25:
                        retVal.add(SymbologyType.SymbologyType_BC412);
                        if (fromPrefs) {
                            settings = ctx.getSharedPreferences("CDSDK_Settings", 0);
                            CortexDecoderLibrary.setNativeBool(165, settings.getInt("CDSDK_SYM_BC412_Enable", 0) == 1);
                            // The enable preference read here is the one applyBarcodeConfig always
                            // writes as 0 for key 165; reverse decoding on 271 is replayed as
                            // stored.
                            CortexDecoderLibrary.setNativeBool(271, settings.getInt("CDSDK_SYM_BC412_ReverseDecoding", 0) == 1);
                        } else { // define defaults as constants
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_BC412_Enable");
                            CortexDecoderLibrary.setNativeInt(165, 0);
                            PrefUtil.putInt(ctx, 0, "CDSDK_SYM_BC412_ReverseDecoding");
                            CortexDecoderLibrary.setNativeInt(271, 0);
                        }
                        break;
                    case 26:
                        // TLC39 is added without decoder settings, and symbologyTypeName has no
                        // case for it, so its name comes back as "ERROR".
                        retVal.add(SymbologyType.SymbologyType_TLC39);
                        break;
                    default:
                        break;
                }
            }
        }

        // Set bits with no case are dropped without a log, so the set can hold fewer entries than
        // there are set bits.
        return retVal;
    }

    /**
     * Accepts the license files a user copied to external storage: files ending in .v2c, other
     * than the one already in place.
     */
    public static class LicenseFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // Accepts regular files whose name ends in .v2c in any letter case, such as
            // license.V2C. The exclusion uses case-sensitive equals, so only the exact name
            // LicenseFile.v2c is rejected and licensefile.v2c would still be accepted.
            return file.isFile() && file.getName().toLowerCase().endsWith(".v2c")
                    && !file.getName().equals(licenseFile.getName());
        }
    }
}
