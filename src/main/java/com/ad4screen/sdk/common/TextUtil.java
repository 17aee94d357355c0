package com.ad4screen.sdk.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.A4SApplication;
import com.ad4screen.sdk.A4SIDFVHandler;
import com.ad4screen.sdk.A4SInterstitial;
import com.ad4screen.sdk.A4SPopup;
import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.GCMHandler;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.SdkConfiguration;
import com.ad4screen.sdk.systems.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Miscellaneous string, date, network and device helpers.
 *
 */
public final class TextUtil {

    /**
     * Generates a random unique identifier.
     *
     * @return a random UUID string
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Date types
     */
    public enum DateType {
        /**
         * "yyyy-MM-dd HH:mm:ss Z" dates
         */
        DEFAULT,
        /**
         * ISO8601 dates
         */
        ISO8601,
        /**
         * RFC1123 dates
         */
        RFC1123
    }

    /**
     * Make a date from a pattern
     * @param date date
     * @param dateType date type
     * @return a formatted date
     */
    public static String formatDate(Date date, DateType dateType) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat sdf;

        if (dateType == DateType.ISO8601) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        } else if (dateType == DateType.RFC1123) {
            sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        }
        // Output is always in GMT with English day and month names, whatever the device locale.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * Parse a date from a string
     * @param dateString date string
     * @param dateType date type
     * @return a parsed date
     */
    public static Date parseDate(String dateString, DateType dateType) {
        if (dateString == null) {
            return null;
        }

        SimpleDateFormat sdf;

        if (dateType == DateType.ISO8601) {
            // Handle 'Z' instead of '+0000' that causes parsing error
            if (dateString.endsWith("Z")) {
                // A trailing 'Z' is rewritten to "+0000" because the 'Z' pattern letter expects a
                // numeric offset. For example "...T10:00:00.000Z" becomes "...T10:00:00.000+0000".
                // This runs before every ISO8601 attempt, so the fallbacks below also see "+0000".
                dateString = dateString.substring(0, dateString.length() - 1) + "+0000";
            }

            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        } else if (dateType == DateType.RFC1123) {
            sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        }

        Date resultDate;
        try {
            resultDate = sdf.parse(dateString);
        } catch (ParseException e) {

            if (dateType == DateType.ISO8601) {
                // Second ISO8601 attempt, the same shape without milliseconds. The fallbacks are
                // tried only for ISO8601; the other types log and return null after one failure.
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

                try {
                    resultDate = sdf.parse(dateString);
                } catch (ParseException e2) {
                    // Last ISO8601 fallback. The unquoted '+' is a literal, so only the text up to
                    // a '+' is read. Any offset after it is ignored, and the time is taken in the
                    // default time zone because this parser sets none. A string with a '-' offset
                    // fails here.
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+", Locale.US);
                    try {
                        resultDate = sdf.parse(dateString);
                    } catch (ParseException e3) {
                        Log.error("Could not parse date : " + dateString, e3);
                        return null;
                    }
                }
            } else {
                Log.error("Could not parse date : " + dateString, e);
                return null;
            }
        }

        return resultDate;
    }

    /**
     * Joins Strings
     *
     * @param delimiter delimiter
     * @param elements elements
     * @return a joined string
     */
    public static String join(String delimiter, String... elements) {
        if (elements == null || elements.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        // The first element has no delimiter before it. For example join(", ", "a", "b") gives "a,
        // b". A null element is appended as "null".
        sb.append(elements[0]);
        for (int iter = 1; iter < elements.length; iter++) {
            sb.append(delimiter);
            sb.append(elements[iter]);
        }
        return sb.toString();
    }

    /**
     * Encodes a string with a given cipher
     *
     * @param cipher cipher
     * @param input  string to encode
     * @return encoded string
     */
    public static String encryptToBase64(Cipher cipher, String input) {
        try {
            // The cipher must already be initialized by the caller. getBytes() uses the platform
            // default charset, which decryptAes's new String(...) also uses.
            byte[] cipherText = cipher.doFinal(input.getBytes());
            return Base64.encodeToString(cipherText, Base64.DEFAULT);
        } catch (IllegalBlockSizeException e) {
            Log.error("Illegal Block Size ", e);
        } catch (BadPaddingException e) {
            Log.error("Bad Padding ", e);
        }

        // Block-size and padding failures give null. Base64.DEFAULT wraps lines and adds a
        // trailing newline.
        return null;
    }

    /**
     * Decrypts a string encoded in base 64 with AES algorithm
     * @param iv initialization vector
     * @param input input
     * @param secretKey secret key
     * @return decrypted string
     */
    public static String decryptAes(byte[] iv, String input, SecretKey secretKey) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            // For AES/CBC the IV must be 16 bytes. Any other length ends in the
            // InvalidAlgorithmParameterException branch and a null result.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

            // Base64 errors surface as IllegalArgumentException, which none of the catches below
            // handle.
            byte[] decryptedText = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
            return new String(decryptedText);
        } catch (NoSuchAlgorithmException e) {
            Log.error("Could not use AES algorithm ", e);
        } catch (NoSuchPaddingException e) {
            Log.error("Padding problem ", e);
        } catch (IllegalBlockSizeException e) {
            Log.error("Illegal Block Size ", e);
        } catch (BadPaddingException e) {
            Log.error("Bad Padding ", e);
        } catch (InvalidKeyException e) {
            Log.error("Invalid key ", e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.error("Invalid Algorithm Parameter ", e);
        }

        return null;
    }

    /**
     * Get the app label
     *
     * @param context application context
     */
    public static String getAppLabel(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        return (String) context.getPackageManager().getApplicationLabel(ai);
    }

    /**
     * Check if connected to a Mobile network
     *
     * @param context application context
     */
    public static boolean isMobileNetworkConnected(Context context) {
        return hasConnectedNetwork(context, new int[]{ConnectivityManager.TYPE_MOBILE});
    }

    /**
     * Check if connected to a WiFi network
     *
     * @param context application context
     */
    @SuppressLint("InlinedApi")
    public static boolean isWifiNetworkConnected(Context context) {
        // WiMAX is counted as WiFi here.
        return hasConnectedNetwork(context, new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX});
    }

    /**
     * Get the Network Operator name.
     *
     * @param context application context
     * @return the network operator name, or null.
     **/
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty operator name is reported as null, the same as a missing one.
        if (telephonyManager.getNetworkOperatorName() != null && telephonyManager.getNetworkOperatorName().length() > 0) {
            return telephonyManager.getNetworkOperatorName();
        }
        return null;
    }

    /**
     * This method checks if the device is unlocked and its screen is on.
     *
     * @param context application context
     * @return false if the device screen is locked or turned off, true otherwise
     */
    @SuppressLint("NewApi")
    public static boolean isDeviceUnlocked(Context context) {
        // Checks run in order and stop at the first that reports locked. A missing manager is
        // ignored, so with neither available the result is true.
        boolean locked = false;

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (keyguardManager != null) {
            locked = keyguardManager.inKeyguardRestrictedInputMode();
        }

        if (!locked && keyguardManager != null) {
            locked = keyguardManager.isKeyguardLocked();
        }

        if (!locked && powerManager != null) {
            // A screen that is off counts as locked even when no keyguard is shown.
            locked = !powerManager.isInteractive();
        }

        return !locked;
    }

    /**
     * Compute distance (m) between two GPS locations
     *
     * @param lat1 latitude of location 1
     * @param lon1 longitude of location 1
     * @param lat2 latitude of location 2
     * @param lon2 longitude of location 2
     * @return distance in meters
     */
    public static int computeDistanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        // Spherical law of cosines. The result is the cosine of the central angle between the two
        // points.
        double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        // For identical or very close points, rounding can push the sum slightly above 1. acos
        // then returns NaN, and the int cast below turns NaN into 0.
        dist = Math.acos(dist);
        dist = dist * 180.0 / Math.PI;
        // 1° = 60 nautical miles = 111,1 km = 69,1 miles (statute one)
        dist = dist * 60 * 1.1515;
        // One degree is 60 * 1.1515 = 69.09 statute miles, times 1.609344, which is about 111.19
        // km.
        dist = dist * 1.609344;
        // converted in meters
        dist = 1000 * dist;
        // Truncated toward zero to whole meters. For example 1234.9 m is returned as 1234.
        return (int) dist;
    }

    private static double toRadians(double deg) {
        return deg * Math.PI / 180.0;
    }

    private static boolean hasConnectedNetwork(Context context, int[] types) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : types) {
            NetworkInfo netInfo = connectivityManager.getNetworkInfo(type);
            if (netInfo != null) {
                NetworkInfo.State networkState = netInfo.getState();
                // CONNECTING counts as connected. The first listed type in either state returns
                // true, and types with no NetworkInfo are skipped.
                if (networkState == NetworkInfo.State.CONNECTED || networkState == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Extract the icon of the APP
     *
     * @param context application context
     * @return the icon resource id of the application
     */
    public static int getAppIconResId(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        return ai.icon;
    }

    /*
     * Compare two locations returned by the location service to determine
     * if the newer one is better.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (location == null) {
            return false;
        }

        if (currentBestLocation == null) {
            Log.debug("Geolocation|Previous location was unknown");
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // 180000 ms is 3 minutes. A fix that is newer by more than that always wins, and one that
        // is older by more than that always loses, whatever the accuracy.
        boolean isSignificantlyNewer = timeDelta > 180000L;
        boolean isSignificantlyOlder = timeDelta < -180000L;
        boolean isNewer = timeDelta > 0;

        // Step 1: If the new location is significantly
        // newer/older, use the new one.
        if (isSignificantlyNewer) {
            Log.debug("Geolocation|New location is significantly newer");
            return true;
        } else if (isSignificantlyOlder) {
            Log.debug("Geolocation|New location is significantly older");
            return false;
        }

        // Step 2: The newer one has better accuracy.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        // The cast truncates toward zero, so accuracy differences under 1 m count as equal. For
        // example 10.7 - 10.2 = 0.5 becomes 0, so the fix is neither more nor less accurate.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // Accuracy is a radius in meters, so this means more than 200 m worse than the current
        // best.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        boolean isFromSameProvider = location.getProvider() == null ? currentBestLocation.getProvider() == null : location.getProvider().equals(currentBestLocation.getProvider());

        if (isMoreAccurate) {
            Log.debug("Geolocation|New location is more accurate");
            return true;
        } else if (isNewer && !isLessAccurate) {
            // most recent with the same accuracy
            Log.debug("Geolocation|New location is more accurate");
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            Log.debug("Geolocation|New location is newer despite less accurate");
            return true;
        }

        // Location is not accurate enough to be reused
        Log.debug("Geolocation|Location is inaccurate");
        return false;
    }

    /**
     * Get the md5 of a given string.
     *
     * @param input
     *            input String
     * @return A string containing the md5 of the input String
     */
    public static String md5(String input) {
        try {
            MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.reset();
            md.update(input.getBytes());
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // The & 0xff keeps negative bytes from sign-extending; for example byte -1 becomes
                // "ff", not "ffffffff". %02x pads, so 0x0a becomes "0a". The result is always 32
                // lowercase hex characters.
                stringBuilder.append(String.format("%1$02x", digest[i] & 0xff));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.error("Could not use md5 digest algorithm ", e);
        }

        // Any failure, including a null input, yields "" rather than null.
        return "";
    }

    /**
     * Generate A device tag using a json string representation
     *
     * @param jsonObjectStr string representation
     * @return return device tag if json is correct, otherwise null
     */
    public static DeviceTag parseDeviceTag(String jsonObjectStr) {
        try {
            JSONObject json = new JSONObject(jsonObjectStr);
            DeviceTag tag = new DeviceTag(json.getString("tagCategory"), json.getString("tagName"));
            if (json.has("params")) {
                Object genericParams = json.get("params");
                if (genericParams instanceof JSONObject) {
                    JSONObject params = (JSONObject) genericParams;
                    try {
                        Iterator<String> iterator = params.keys();
                        String key = null;
                        while (iterator.hasNext()) {
                            key = iterator.next();
                            tag = addTypedParameter(tag, key, params.get(key));
                        }
                    } catch (JSONException e) {
                        Log.error("UpdateDeviceTag|Error during json parsing", e);
                        // One failing key discards the whole tag, including parameters already
                        // added.
                        tag = null;
                    }
                } else if (genericParams instanceof JSONArray) {
                    tag = addParametersFromArray(tag, (JSONArray) genericParams);
                }
            }

            return tag;
        } catch (JSONException e) {
            Log.error("UpdateDeviceTag|Error during json parsing", e);
        }
        return null;
    }

    private static DeviceTag addTypedParameter(DeviceTag tag, String key, Object param) {
        // Dispatches on the exact runtime class. Values org.json produces as Double, JSONObject,
        // JSONArray or JSONObject.NULL match no case and are dropped without notice.
        String paramType = param.getClass().getName();

        switch (paramType) {
            case "java.lang.String":
                tag.addCustomParameter(key, (String) param);
                break;
            case "java.lang.Integer":
                tag.addCustomParameter(key, ((Integer) param).intValue());
                break;
            case "java.util.Date":
                tag.addCustomParameter(key, (Date) param);
                break;
            case "java.lang.Boolean":
                tag.addCustomParameter(key, ((Boolean) param).booleanValue());
                break;
            case "java.lang.Long":
                tag.addCustomParameter(key, ((Long) param).longValue());
                break;
            default:
                break;
        }
        return tag;
    }

    private static DeviceTag addParametersFromArray(DeviceTag tag, JSONArray array) {
        try {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Each element must be an object with "key" and "value". A malformed element makes
                // the whole result null.
                JSONObject objects = array.getJSONObject(i);
                String key = objects.getString("key");
                Object value = objects.get("value");
                Log.warn("value Object : " + value.toString());
                Log.warn("value Class : " + value.getClass().getName());
                addTypedParameter(tag, key, value);
            }
        } catch (JSONException e) {
            Log.error("DeviceTag");
            return null;
        }

        return tag;
    }

    /**
     * Returns android_id value
     *
     * @param context application context
     * @return android_id value in lower case, or an empty string
     */
    public static String getAndroidId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        // Locale.US keeps the lowercasing independent of the device locale.
        androidId = androidId.toLowerCase(Locale.US);
        return androidId;
    }

    /**
     * Get a service metadata value from the manifest.
     *
     * @param context application context
     * @return value if available, else {@code null}
     */
    public static String getServiceMetaData(Context context, String metaDataName, Class<? extends Service> serviceClazz) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();

        try {

            ComponentName c = new ComponentName(appContext, serviceClazz);
            // Any failure, including an unknown service, is logged and returns null.
            ServiceInfo service = appContext.getPackageManager().getServiceInfo(c, PackageManager.GET_META_DATA);

            Bundle metadata = service.metaData;
            if (metadata == null) {
                return null;
            }

            if (!metadata.containsKey(metaDataName)) {
                return null;
            }

            // Non-string values are returned through toString(), so integer metadata comes back as
            // its decimal text.
            return service.metaData.get(metaDataName).toString();
        } catch (Exception e) {
            Log.internal("Could not load service metadata", e);
            return null;
        }
    }

    /**
     * This method will replace some placeholder in the message body like specific user information and device information.
     *
     * @param context application context
     * @param pushMessage push message
     * @param replaceEmptyTags replace empty tags
     * @param templateParams template params
     * @return push message
     */
    public static String replacePlaceholders(Context context, String pushMessage, boolean replaceEmptyTags, TemplateParam... templateParams) {

        if (pushMessage == null) {
            return null;
        }

        DeviceInfo info = DeviceInfo.getInstance(context);

        String orientation = "portrait";
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "landscape";
        }

        // Built-in tags are replaced before the template params. A template param keyed "id",
        // "country", "lang", "pid" or "o" therefore finds nothing left to replace. Country and
        // language are URI-encoded; the device id and partner id are inserted as they are. A null
        // id or partner id becomes "".
        String result = pushMessage.replace("|id|", info.getDeviceId() == null ? "" : info.getDeviceId())
            .replace("|country|", Uri.encode(info.getCountry()))
            .replace("|lang|", Uri.encode(info.getLanguage()))
            .replace("|pid|", info.getPartnerId() == null ? "" : info.getPartnerId())
            .replace("|o|", orientation);
        if (templateParams != null) {
            for (TemplateParam param : templateParams) {
                if (param.key != null) {
                    // Params with a null key are skipped, and a null value becomes "". Params are
                    // applied in the order given, so text inserted by an earlier param can be
                    // replaced by a later one.
                    result = result.replace("|" + param.key + "|", param.value == null ? "" : param.value);
                }
            }
        }

        String replacedValue = result;

        if (replaceEmptyTags) {
            // Reluctant match from one '|' to the next on the same line, since '.' does not cross
            // newlines. Every leftover pair is removed, including ordinary text between two
            // literal pipes. For example "a | b | c" becomes "a  c" and "x|unknown|y" becomes
            // "xy".
            replacedValue = result.replaceAll("\\|.*?\\|", "");
        }
        // This runs last, so an "&amp;" coming from the message or from any inserted value is
        // turned into "&". It runs whether or not empty tags were stripped.
        return replacedValue.replaceAll("&amp;", "&");
    }

    /**
     * This method will replace placeholders in the message with DeviceInfo associated to the running device
     * and with the given template params. Note that empty tags |anything| are all replaced with an empty String
     *
     * @param context          application context
     * @param pushMessage      push message
     * @param templateParams template params
     * @return push message
     */
    public static String replacePlaceholdersAndStripUnset(Context context, String pushMessage, TemplateParam... templateParams) {
        return replacePlaceholders(context, pushMessage, true, templateParams);
    }

    /**
     * This method allows to get install time of an application
     * @param packageInfo package info
     * @param applicationInfo application info
     * @return install time
     */
    public static String getInstallTime(PackageInfo packageInfo, ApplicationInfo applicationInfo) {
        // Fallback order: the package's firstInstallTime, then the data dir's modification time,
        // then the APK's. File.lastModified() returns 0 for a missing path, which moves on to the
        // next source.
        long firstInstallTime = packageInfo.firstInstallTime;

        // if value is unset, we will check directly the file
        if (firstInstallTime == 0) {
            File folder = new File(applicationInfo.dataDir);
            Log.internal("Fetching install time from app data dir : " + applicationInfo.packageName + " => " + applicationInfo.dataDir + " modified :" + folder.lastModified());
            firstInstallTime = folder.lastModified();
        }

        if (firstInstallTime == 0) {
            File folder = new File(applicationInfo.sourceDir);
            Log.internal("Fetching install time from app source dir : " + applicationInfo.packageName + " => " + applicationInfo.sourceDir + " modified :" + folder.lastModified());
            firstInstallTime = folder.lastModified();
        }

        if (firstInstallTime != 0) {
            String date = formatDate(new Date(firstInstallTime), TextUtil.DateType.ISO8601);

            if (date != null) {
                return date;
            }
        }
        // "" when every source gave 0. Otherwise an ISO8601 string in GMT.
        return "";
    }

    /**
     * Convert dp into pixel
     * @param context application context
     * @param dp parameter to transform in pixel
     * @return the size of dp parameter in pixel
     */
    public static int dpToPx(Context context, int dp) {
        float displayDensity = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 rounds to the nearest pixel. For example 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        int pixels = (int)(dp * displayDensity + 0.5f);

        return pixels;
    }

    /**
     * Formats the current time in ISO 8601
     * @return current time
     */
    public static String getCurrentIso8601Time() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        // Unlike formatDate, no time zone is set, so the offset is the device's default zone.
        return sdf.format(Clock.getInstance().getCurrentTime());
    }

    /**
     * Print bundle contents in debug
     * @param action action
     * @param in intent
     */
    public static void logIntentExtras(String action, Intent in) {
        Bundle extras = in.getExtras();

        if (extras != null) {

            Set<String> keys = extras.keySet();

            if (keys != null) {
                Log.debug("Send Custom Params for action " + action);

                for (String k : keys) {
                    Log.debug(k + " -> " + extras.get(k));
                }
            }
        }
    }

    /**
     * Launch intent only inside the app. This broadcast will explicitly set the receiver package.
     * @param context the app context
     * @param intent the intent
     */
    public static void sendInternalBroadcast(Context context, Intent intent) {
        // Set the package name to make sure we only target this application
        intent.setPackage(context.getPackageName());
        // A permission is needed. We map it to the caller package :
        final String sendPermission = context.getPackageName() + ".permission.A4S_SEND";
        // setPackage limits delivery to this app. The permission further limits it to receivers
        // holding "<package>.permission.A4S_SEND". The caller's intent is modified in place.
        context.sendBroadcast(intent, sendPermission);
    }

    /**
     * This method retrieve a bitmap from a URL.
     * @param uri URL in which we are downloading the bitmap
     * @param cb to receive the bitmap
     * @param callbackInBackground boolean to say if the callback method will be called from main or background thread
     */
    public static void downloadBitmap(final String uri, final A4S.Callback<Bitmap> cb, final boolean callbackInBackground) {
        // execute() runs tasks one at a time on AsyncTask's shared serial executor, so concurrent
        // downloads are queued.
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                try {

                    URL url = new URL(params[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // 20 s to connect and 20 s for each read stall, not for the whole transfer.
                    urlConnection.setConnectTimeout(20 * 1000);
                    urlConnection.setReadTimeout(20 * 1000);
                    // The check against contentLength below is skipped when the server sends no
                    // Content-Length, because getContentLength() then returns -1.
                    urlConnection.setRequestProperty("Accept-Encoding", "identity"); // Because we read with InputStream.read and count on content-length
                    urlConnection.setInstanceFollowRedirects(true);

                    int responseCode = urlConnection.getResponseCode();
                    int contentLength = urlConnection.getContentLength();

                    // A 3xx still seen here was not followed automatically, for instance a
                    // redirect to another protocol. The Location URL is downloaded by calling this
                    // method again with the same callback rules.
                    if (responseCode / 100 == 3) {
                        // Redirection
                        String redirectionUrl = urlConnection.getHeaderField("Location");
                        urlConnection.disconnect();
                        return doInBackground(redirectionUrl);
                    }

                    ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
                    InputStream stream = null;
                    try {
                        stream = urlConnection.getInputStream();
                        int data = stream.read();
                        while (data != -1) {
                            bytesStream.write(data);
                            data = stream.read();
                        }
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                        urlConnection.disconnect();
                    }
                    byte[] bytes = bytesStream.toByteArray();

                    // A size mismatch is thrown as an exception so that it reaches the catch below
                    // and is reported through onError.
                    if (contentLength != -1 && contentLength != bytes.length) {
                        throw new SocketTimeoutException("Content-Length is not equal to final decoded bitmap bytes");
                    }

                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                    // This code runs in the background thread, we can directly return bitmap to call onPostExecute(java.lang.Object)
                    if (!callbackInBackground) {
                        // Result callback from main thread
                        return bitmap;
                    } else {
                        // Result callback from background thread
                        if (cb != null) {
                            // Background mode: the callback runs on the worker thread, and null is
                            // returned so that onPostExecute has nothing to deliver.
                            if (bitmap != null) {
                                cb.onResult(bitmap);
                            } else {
                                cb.onError(0, "Can't download this bitmap");
                            }
                        }
                    }

                } catch (Exception e) {
                    if (cb != null && callbackInBackground) {
                        cb.onError(0, "Can't download this bitmap");
                    }
                    Log.error("An error occured while downloading this image", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Main-thread mode: the bitmap returned from doInBackground is delivered here. A
                // null result, including an undecodable image, is reported as an error.
                if (!callbackInBackground) {
                    // Result callback from main thread
                    if (cb != null) {
                        if (result != null) {
                            cb.onResult(result);
                        } else {
                            cb.onError(0, "Can't download this bitmap");
                        }
                    }
                }
            }
        }.execute(uri);
    }

    /**
     * Checks whether a job with the given id is pending.
     * @param context the app context
     * @param jobId the job id
     * @return true if the job is pending or the JobScheduler service is unavailable, false otherwise
     */
    @TargetApi(26)
    public static boolean isJobPending(final Context context, final int jobId) {
        JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (mJobScheduler != null) {
            return mJobScheduler.getPendingJob(jobId) != null;
        } else {
            Log.warn("Cannot access JobScheduler service");

            // An unavailable JobScheduler is reported as pending, so callers do not schedule a
            // duplicate.
            return true;
        }
    }

    /**
     * Simple method to check a specific permission must has been turned on or not
     * @param context the app context
     * @param permission the permission to check
     * @return true if permission has been accepted, false otherwise
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if permissions and some of the app components are correctly set in the manifest.
     * @param context the app context
     * @param config the configuration
     * @throws ManifestChecker.ConfigurationException if a mandatory element is missing
     */
    public static void checkManifestConfiguration(Context context, SdkConfiguration config) {

        DeviceInfo info = DeviceInfo.getInstance(context);
        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);

            if (ai.className != null && ai.className.length() > 0) {
                if (!A4SApplication.class.isAssignableFrom(Class.forName(ai.className))) {
                    Log.warn("ManifestChecker|Your Application class must extend A4SApplication");
                }
            }

        } catch (NameNotFoundException e) {
            Log.internal("ManifestChecker|Impossible to check Application class", e);
        } catch (ClassNotFoundException e) {
            Log.internal("ManifestChecker|Impossible to check Application class", e);
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|Impossible to check Application class", e);
            // ConfigurationException is unchecked, so this catch would also swallow it. Rethrowing
            // keeps deliberate configuration errors fatal, while other runtime failures are only
            // logged.
            if (e instanceof ManifestChecker.ConfigurationException) {
                throw e;
            }
        }

        // 2. Check PartnerID
        if (info.getPartnerId() == null) {
            // Partner id, private key, INTERNET and ACCESS_NETWORK_STATE are hard requirements and
            // throw. Most later checks only log.
            throw new ManifestChecker.ConfigurationException("ManifestChecker|PartnerID needs to be properly setup in your AndroidManifest.xml file");
        }

        // 3. Check PrivateKey
        if (info.getPrivateKey() == null) {
            throw new ManifestChecker.ConfigurationException("ManifestChecker|PrivateKey needs to be properly setup in your AndroidManifest.xml file");
        }

        // 4. Check permissions
        if (!hasPermission(context, "android.permission.INTERNET")) {
            throw new ManifestChecker.ConfigurationException("ManifestChecker|Permission 'android.permission.INTERNET' is required in your AndroidManifest.xml file");
        }
        if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            throw new ManifestChecker.ConfigurationException("ManifestChecker|Permission 'android.permission.ACCESS_NETWORK_STATE' is required in your AndroidManifest.xml file");
        }

        // 5. Check Service
        try {
            ServiceInfo si = pm.getServiceInfo(new ComponentName(context, A4SService.class), 0);
            // The service must run in its own process named "<package>:A4SService". For example
            // package "a.b" needs the process name "a.b:A4SService".
            if (!si.processName.equals(si.packageName + ":A4SService")) {
                throw new ManifestChecker.ConfigurationException("ManifestChecker|android:process=\":A4SService\" is required into " + A4SService.class.getCanonicalName() + " tag in your AndroidManifest.xml file");
            }
        } catch (NameNotFoundException e) {
            throw new ManifestChecker.ConfigurationException("ManifestChecker|'" + A4SService.class.getCanonicalName() + "' service is required in your AndroidManifest.xml file");
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|Impossible to check A4SService", e);
            if (e instanceof ManifestChecker.ConfigurationException) {
                throw e;
            }
        }

        // 6. Check Popup Activity
        try {
            ActivityInfo ai = pm.getActivityInfo(new ComponentName(context, A4SPopup.class), 0);
            if (ai.theme != R.style.com_ad4screen_sdk_theme_popup) {
                Log.warn("ManifestChecker|You should use style/a4s_popup_theme for Popup theme in your AndroidManifest.xml file");
            }

            // 6.1 TaskAffinity must be equals ''
            if (ai.taskAffinity != null) {
                throw new ManifestChecker.ConfigurationException("ManifestChecker|A4SPopup must have taskAffinity set to \"\" (empty)");
            }
        } catch (NameNotFoundException e) {
            Log.internal("ManifestChecker|A4SPopup not found", e);
            throw new ManifestChecker.ConfigurationException("ManifestChecker|LaunchActivity '" + A4SPopup.class.getCanonicalName() + "' is required in your AndroidManifest.xml file");
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|Impossible to check A4SPopup", e);
            if (e instanceof ManifestChecker.ConfigurationException) {
                throw e;
            }
        }

        // 7. Check RichPush Activity
        try {
            ActivityInfo ai = pm.getActivityInfo(new ComponentName(context, A4SInterstitial.class), 0);
            if (ai.theme != R.style.com_ad4screen_sdk_theme_interstitial) {
                Log.warn("ManifestChecker|You should use style/a4s_richpush_theme for LandingPage theme in your AndroidManifest.xml file");
            }
        } catch (NameNotFoundException e) {
            Log.internal("ManifestChecker|A4SInterstitial not found", e);
            throw new ManifestChecker.ConfigurationException("ManifestChecker|LaunchActivity '" + A4SInterstitial.class.getCanonicalName() + "' is required in your AndroidManifest.xml file");
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|Impossible to check A4SInterstitial", e);
        }

        // 8. Check A4SIDFVHandler Receiver
        try {
            String[] actions = new String[]{"com.ad4screen.sdk.intent.action.QUERY"};
            String[] categories = new String[]{"com.ad4screen.sdk.intent.category.ANONYM_ID"};
            // A missing A4SIDFVHandler is only logged as an error and does not stop the check.
            checkReceiver(context, A4SIDFVHandler.class, null, actions, categories, true);
        } catch (NameNotFoundException e) {
            Log.error("ManifestChecker|Receiver 'com.ad4screen.sdk.A4SIDFVHandler' must be declared in your AndroidManifest.xml file.");
            Log.internal(e);
        }

        // Exit here if sender id has not been setup
        if (DeviceInfo.getInstance(context).getSenderId() == null) {
            Log.info("ManifestChecker|Manifest configuration seems to be OK");
            return;
        }

        // 9. Push Receiver
        // First check for com.google.android.gsf package existence
        pm = context.getPackageManager();
        try {
            // Push checks run only when a sender id is set and this package exists on the device.
            // Otherwise the method ends with the OK message. A RuntimeException here is logged and
            // the checks continue.
            pm.getPackageInfo("com.google.android.gsf", 0);
        } catch (NameNotFoundException e) {
            Log.info("ManifestChecker|Device does not have package 'com.google.android.gsf', notification integration will not be validated");
            Log.internal(e);
            Log.info("ManifestChecker|Manifest configuration seems to be OK");
            return;
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|Impossible to check Push Configuration", e);
            if (e instanceof ManifestChecker.ConfigurationException) {
                throw e;
            }
        }

        // When the skip-push-check option is set, all receiver and permission checks for push are
        // skipped.
        if (config.getSkipPushCheckOption().isEnabled()) {
            Log.info("ManifestChecker|Manifest configuration seems to be OK");
            return;
        }

        if (config.getFirebaseOption().isEnabled()) {
            String app = context.getPackageName();
            String permission = null;

            if (!DeviceInfo.getInstance(context).isSendPermissionOptional()) {
                permission = "com.google.android.c2dm.permission.SEND";
            }
            try {
                String[] actions = new String[]{"com.google.android.c2dm.intent.RECEIVE", "com.google.android.c2dm.intent.REGISTRATION"};
                String[] categories = new String[]{app};
                checkReceiver(context, GCMHandler.class, permission, actions, categories, true);
                // Under Firebase, finding GCMHandler only triggers a warning.
                // NameNotFoundException is the expected outcome.
                Log.warn("ManifestChecker|Receiver 'com.ad4screen.sdk.GCMHandler' is not needed for Firebase and it should be deleted from AndroidManifest.xml");
            } catch (NameNotFoundException e) {
                // ignored : does nothing because it is OK
            }
        } else if (config.getGcmOption().isEnabled()) {
            String app = context.getPackageName();

            // 9.1 Check permissions
            String[] mandatoryPermissions = new String[]{app + ".permission.C2D_MESSAGE", "com.google.android.c2dm.permission.RECEIVE", "android.permission.INTERNET"};
            String[] optionnalPermissions = new String[]{"android.permission.VIBRATE"};

            // Missing GCM permissions are logged but never thrown.
            for (String permission : mandatoryPermissions) {
                if (!hasPermission(context, permission)) {
                    Log.error("ManifestChecker|Permission '" + permission + "' is required in your AndroidManifest.xml file");
                }
            }
            for (String permission : optionnalPermissions) {
                if (!hasPermission(context, permission)) {
                    Log.warn("ManifestChecker|Permission '" + permission + "' should be used in your AndroidManifest.xml file");

                }
            }

            String permission = null;
            if (!DeviceInfo.getInstance(context).isSendPermissionOptional()) {
                permission = "com.google.android.c2dm.permission.SEND";
            }

            try {
                String[] actions = new String[]{"com.google.android.c2dm.intent.RECEIVE", "com.google.android.c2dm.intent.REGISTRATION"};
                String[] categories = new String[]{app};
                checkReceiver(context, GCMHandler.class, permission, actions, categories, true);
            } catch (NameNotFoundException e) {
                Log.warn("ManifestChecker|Receiver 'com.ad4screen.sdk.GCMHandler' must be declared in your AndroidManifest.xml file. Ignore this message if you are using your own custom GCMHandler.");
                Log.internal(e);
            }
        }
        Log.info("ManifestChecker|Manifest configuration seems to be OK");
    }

    /**
     * Check a receiver configuration
     *
     * @param context the app context
     * @param receiverClass receiver class
     * @param requiredPermission permission required by the receiver
     * @param requiredActions actions required
     * @param requiredCategories categories required
     * @param checkExported expected value of the exported property
     * @throws NameNotFoundException if Receiver was not found
     */
    private static void checkReceiver(Context context, Class<?> receiverClass, String requiredPermission, String[] requiredActions, String[] requiredCategories,
            boolean checkExported)
            throws NameNotFoundException {

        PackageManager pm = context.getPackageManager();
        try {
            // NameNotFoundException is not a RuntimeException, so it propagates and each caller
            // decides whether a missing receiver matters.
            ActivityInfo ai = pm.getReceiverInfo(new ComponentName(context, receiverClass), 0);

            if (ai.exported != checkExported) {
                Log.error("ManifestChecker|Receiver '" + receiverClass.getName() + "' must " + ((checkExported) ? "" : "not ") + "be exported");
            }

            // A null required permission skips this check. Otherwise the declared permission must
            // match exactly.
            if (requiredPermission != null && !requiredPermission.equals(ai.permission)) {
                Log.error("ManifestChecker|Receiver '" + receiverClass.getName() + "' must require permission '" + requiredPermission + "' for security reasons");
            }
        } catch (RuntimeException e) {
            Log.internal("ManifestChecker|", e);
            if (e instanceof ManifestChecker.ConfigurationException) {
                throw e;
            }
        }

        Intent i = new Intent();
        // One intent carries all the categories. A filter matches only if it lists every one of
        // them.
        for (String category : requiredCategories) {
            i.addCategory(category);
        }
        i.setPackage(context.getPackageName());

        for (String action : requiredActions) {
            // Each action is queried separately with the same categories. Any receiver in this
            // package that matches satisfies the check, and a missing match is only logged.
            i.setAction(action);

            if (pm.queryBroadcastReceivers(i, PackageManager.GET_INTENT_FILTERS).isEmpty()) {
                Log.error("ManifestChecker|Receiver '" + receiverClass.getName() + "' must be declared with an intent filter { action = '" + action + "', categories = ['" + TextUtil.join("', '",
                                requiredCategories)
                        + "'] } in your AndroidManifest.xml file");
            }
        }
    }
}
