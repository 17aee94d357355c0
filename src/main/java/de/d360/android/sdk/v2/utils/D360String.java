package de.d360.android.sdk.v2.utils;

import android.util.Base64;

import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.infoUtils.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains various static method for String management / data extraction from other types grouped for readability
 */
public class D360String {

    /**
     * Compute the devices screen width, screen height and used
     * language and locale and return the string.
     */
    public static String getBase64DeviceInfo() {
        // If a put throws, the result still encodes the fields added before the failure. The
        // output is URL-safe Base64 with no padding and no line breaks.
        DeviceInfo deviceInfo = new DeviceInfo();
        JSONObject screenObject = new JSONObject();

        try {
            screenObject.put("width", deviceInfo.getScreenWidth());
            screenObject.put("height", deviceInfo.getScreenHeight());
            screenObject.put("windowWidth", deviceInfo.getWindowWidth());
            screenObject.put("windowHeight", deviceInfo.getWindowHeight());
            screenObject.put("doubleResolution", false);
            screenObject.put("skipFrames", true);
            screenObject.put("deviceName", deviceInfo.getModel());
            screenObject.put("language", deviceInfo.getLanguage2());
            screenObject.put("locale", deviceInfo.getLocale());
            screenObject.put("orientation", deviceInfo.getOrientationName());
            screenObject.put("connectionState", NetworkInfo.getConnectionState());
            screenObject.put("useCase", "cached");
            screenObject.put("osName", "android");
            screenObject.put("osVersion", deviceInfo.getOsVersion());
        } catch (JSONException e) {
            D360Log.warning("(D360String#getBase64DeviceInfo()) " +
                    "Invalid JSON");
        }
        // getBytes uses the platform default charset.
        return Base64.encodeToString(screenObject.toString().getBytes(),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Returns lowercase hex, two characters per digest byte, so 32 characters for MD5. Null input
     * throws. Returns null when MD5 is unavailable.
     */
    public static String md5(final String toMd5) {

        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(toMd5.getBytes());
            final byte[] bytes = md.digest();
            final StringBuilder sb = new StringBuilder(bytes.length << 1);
            for (final byte b : bytes) {
                // The masks stop sign extension. For example, byte -1 (0xFF) gives 15 in each
                // half, which prints as "ff".
                sb.append(Character.forDigit((b & 0xf0) >> 4, 16));
                sb.append(Character.forDigit((b & 0x0f), 16));
            }
            return sb.toString();
        } catch (final NoSuchAlgorithmException e) {
            D360Log.warning("(D360String#md5()) " +
                    "There is no MD5 algorithm");
            return null;
        }
    }

    /**
     * Retrieve {@link String } value from {@link JSONObject}
     *
     * @param object JSON object, SHOULD not be null!
     * @param key    key for retrieving a {@link String }.
     * @return The value if it exists, or null
     */
    public static String optStringOrNull(JSONObject object, String key) {
        // isNull is true for a missing key and for JSONObject.NULL, so both give null. Other
        // values come back as strings, for example the number 5 gives "5".
        return object.isNull(key) ? null : object.optString(key, null);
    }

    /**
     * Encode string into Base64 format
     *
     * @param value String to be encoded
     * @return Encoded string or {@code null} if the value is {@code null}
     */
    public static String base64Encode(final String value) {
        return (value != null) ? Base64.encodeToString(value.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) : null;
    }

    /**
     * Method to identity a value string. It is not null or empty and not equal to "null".
     *
     * @param value string to check
     * @return 'true' if the input is a valid not empty string
     */
    public static boolean isValidString(String value) {
        // The check against "null" ignores case, so "NULL" is rejected too. A string of only
        // whitespace passes.
        return (value != null) && !value.isEmpty() && !value.equalsIgnoreCase("null");
    }
}
