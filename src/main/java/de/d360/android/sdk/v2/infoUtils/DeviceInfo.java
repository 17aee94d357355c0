package de.d360.android.sdk.v2.infoUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles all device related informations
 */
public class DeviceInfo {
    /**
     * These caches are static and shared by all instances. screenDimensions is filled once per
     * process, and the window sizes are filled once per orientation.
     */
    private static Point screenDimensions = null;
    static Point portraitWindowSize = null;
    static Point landscapeWindowSize = null;
    /**
     * This stays UNDEFINED when there is no application context. getWindowDimensions2 then takes
     * the landscape branch, and getOrientationName returns "unknown".
     */
    protected int orientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Constructor
     */
    public DeviceInfo() {
        if (null != D360SdkCore.getApplicationContext2()) {
            // Read once at construction, so an instance does not follow later rotations. Create a
            // new DeviceInfo to pick up the current orientation.
            orientation = D360SdkCore.getApplicationContext2().getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_UNDEFINED == orientation) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    /**
     * Swap variables based on orientation,
     * so width is more than height if landscape and vice versa.
     *
     * @param size        the initial size
     * @param orientation the desired orientation Configuration.ORIENTATION_PORTRAIT or Configuration.ORIENTATION_LANDSCAPE
     * @return a given point transformed to match desired orientation
     */
    private Point toOrientation(Point size, int orientation) {
        if (null == size) {
            return null;
        }
        // Any value other than portrait or landscape is treated as portrait.
        if (Configuration.ORIENTATION_PORTRAIT != orientation && Configuration.ORIENTATION_LANDSCAPE != orientation) {
            // weird, we need to make this up
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
        // Only the axes are reordered. Example: (1920,1080) becomes (1080,1920) for portrait and
        // stays (1920,1080) for landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return new Point(Math.min(size.x, size.y), Math.max(size.x, size.y));
        } else { // orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return new Point(Math.max(size.x, size.y), Math.min(size.x, size.y));
        }
    }

    /**
     * Returns the device info hash
     *
     * @return MD5 hash of device info values
     */
    public static String getDeviceInfoHash() {
        // The display size in the JSON is portrait-normalized, so rotating the device does not
        // change this hash. Privacy flags and SIM or locale changes do.
        return D360String.md5(new DeviceInfo().getJsonDeviceInfo2().toString());
    }

    /**
     * Update internal stored window dimension, needs valid activity
     *
     * @param activity valid activity like with Activity context.getWindow() which {@link android.view.Window#getDecorView() } does not return null
     */
    public void updateWindowDimension2(final Activity activity) {
        // The window is measured only while the cache for the current orientation is empty. Once
        // it is filled, later calls do nothing until the process restarts.
        if ((Configuration.ORIENTATION_PORTRAIT == orientation && null == portraitWindowSize) ||
                (Configuration.ORIENTATION_LANDSCAPE == orientation && null == landscapeWindowSize)) {
            D360Log.debug("(DeviceInfo#updateWindowDimension()) size need to update");
            if (null != activity && null != activity.getWindow()) {
                // The measurement is posted to the main thread, so it runs after this method
                // returns. Callers cannot read the new size right away.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        D360Log.debug("(DeviceInfo#updateWindowDimension()) size update pending");
                        Point size = new Point();
                        final Rect r = new Rect();
                        // The visible display frame excludes areas covered by system decorations,
                        // so it can be smaller than the real screen size.
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        size.x = r.width();
                        size.y = r.height();

                        // invalid (yet not initialized)
                        if (0 != r.top) {
                            D360Log.debug("(DeviceInfo#updateWindowDimension()) storing to SharedPreferences");
                            // The orientation used here is the one captured when this instance was
                            // created. Any non-portrait value stores the landscape size.
                            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                                D360SharedPreferences.getInstance().setWindowSizePortrait2(size);
                                portraitWindowSize = size;
                            } else {
                                D360SharedPreferences.getInstance().setWindowSizeLandscape2(size);
                                landscapeWindowSize = size;
                            }
                            D360Log.debug("(DeviceInfo#updateWindowDimension()) "+ size.x+ "x"+size.y);

                        } else {
                            D360Log.debug("(DeviceInfo#updateWindowDimension()) got invalid size "+ size.x+ "x"+size.y);
                        }
                    }
                });
            }

        } else {
            D360Log.debug("(DeviceInfo#updateWindowDimension()) size already updated");
        }
    }

    /**
     * Get hardware name
     *
     * @return hardware name
     */
    public String getHardwareName() {
        return Build.PRODUCT;
    }

    /**
     * Device model
     *
     * @return model
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Device vendor
     *
     * @return vendor
     */
    public String getVendor() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns OS version
     *
     * @return Os version
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns portrait adjusted real screen dimension
     *
     * @return screen dimensions in portrait (width/height)
     */
    public Point getScreenDimensions2() {
        // Assumes a non-null application context, and the result is computed only once per
        // process.
        if (screenDimensions == null) {
            Display display = ((WindowManager) D360SdkCore.getApplicationContext2().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // API 17+ reports the real size including system bars. API 13 to 16 use reflection on
            // hidden raw-size methods and fall back to getSize. Older versions use the deprecated
            // width and height getters.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(size);
            } else if (Build.VERSION.SDK_INT >= 13) {
                try {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    size.x = (Integer) mGetRawW.invoke(display);
                    size.y = (Integer) mGetRawH.invoke(display);
                } catch (Exception e) {
                    display.getSize(size);
                }
            } else {
                //noinspection deprecation
                size.x = display.getWidth();
                //noinspection deprecation
                size.y = display.getHeight();
            }
            // always normalized to portrait
            size = toOrientation(size, Configuration.ORIENTATION_PORTRAIT);

            // The cached value is always in portrait form, with x no larger than y.
            screenDimensions = size;
            D360Log.debug("(DeviceInfo#getScreenDimensions()) " + screenDimensions.x + "x" + screenDimensions.y);
        }
        return screenDimensions;
    }

    /**
     * Returns update for the window dimensions (without nav bars) when activity ready, otherwise estimate from {@link #getScreenDimensions2() }
     * <p/>
     * Dimensions are returned so that {@link Point#x } represents width and {@link Point#y } height
     *
     * @return window dimension orientation transformed based on current app orientation.
     * @see #updateWindowDimension2(Activity)
     */
    public Point getWindowDimensions2() {
        Point size = null;

        // Lookup order is the in-memory cache, then stored preferences, then the full screen size
        // rotated to the current orientation. A preferences hit does not fill the static cache.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            if (null != portraitWindowSize) {
                size = portraitWindowSize;
            } else if (D360SharedPreferences.getInstance().hasWindowSizePortrait()) {
                D360Log.debug("(DeviceInfo#getWindowDimensions()) forced restore from SharedPreferences");
                size = D360SharedPreferences.getInstance().getWindowSizePortrait();
            } else {
                D360Log.debug("(DeviceInfo#getWindowDimensions()) No activity, fallback to getScreenDimensions");
                // This fallback includes the system bars, so it can be larger than the real window
                // until updateWindowDimension2 has measured it.
                size = toOrientation(getScreenDimensions2(), orientation);
            }
        } else {
            if (null != landscapeWindowSize) {
                size = landscapeWindowSize;
            } else if (D360SharedPreferences.getInstance().hasWindowSizeLandscape()) {
                D360Log.debug("(DeviceInfo#getWindowDimensions()) forced restore from SharedPreferences");
                size = D360SharedPreferences.getInstance().getWindowSizeLandscape();
            } else {
                D360Log.debug("(DeviceInfo#getWindowDimensions()) No activity, fallback to getScreenDimensions");
                size = toOrientation(getScreenDimensions2(), orientation);
            }
        }

        return size;
    }

    /**
     * Returns the portrait adjusted physical screen width
     *
     * @return screen width
     */
    public int getScreenWidth() {
        // Returns 0 only when no dimensions are available, which keeps the JSON fields numeric.
        return (getScreenDimensions2() != null ? getScreenDimensions2().x : 0);
    }

    /**
     * Returns the portrait adjusted physical screen height
     *
     * @return screen height
     */
    public int getScreenHeight() {
        return (getScreenDimensions2() != null ? getScreenDimensions2().y : 0);
    }

    /**
     * Returns the window portrait or landscape adjusted (without nav bars) when activity ready, otherwise estimate from {@link #getScreenWidth() }.
     *
     * @return window width
     */
    public int getWindowWidth() {
        // Each call may run the full lookup twice, once for the null check and once for the value.
        return (getWindowDimensions2() != null ? getWindowDimensions2().x : 0);
    }

    /**
     * Returns the window portrait or landscape adjusted (without nav bars) when activity ready, otherwise estimate from {@link #getScreenHeight() }.
     *
     * @return window height
     */
    public int getWindowHeight() {
        return (getWindowDimensions2() != null ? getWindowDimensions2().y : 0);
    }

    /**
     * Detect running device type.
     *
     * @return {@code true} if phone, {@code false} for tablet
     */
    public boolean isPhone() {
        Context context = D360SdkCore.getApplicationContext2();
        TelephonyManager manager = null;

        if (context != null) {
            manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        // False when there is no context or no telephony service, so such devices are reported as
        // a tablet.
        return (manager != null ? (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) : false);
    }

    /**
     * Returns carrier name
     *
     * @return carrier name
     */
    public String getMobileCarrierName() {
        // Returns the literal string "null", not a Java null, when the permission is missing or
        // the value is absent. The getters below follow the same rule.
        String result = "null";
        if (D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
            result = "null";
            if (tm.getSimOperatorName() != null) {
                result = tm.getSimOperatorName();
            }
        }
        return result;
    }

    /**
     * Returns ICC
     *
     * @return ICC string
     */
    public String getMobileCarrierIcc() {
        String result = "null";
        if (D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
            result = "null";
            if (tm.getSimCountryIso() != null) {
                result = tm.getSimCountryIso();
            }
        }
        return result;
    }

    /**
     * Returns MCC
     *
     * @return MCC string
     */
    public String getMobileCarrierMcc() {
        String result = "null";
        if (D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
            result = "null";
            String networkOperator = tm.getNetworkOperator();
            if (networkOperator != null && networkOperator.length() >= 3) {
                result = networkOperator.substring(0, 3);
            }
        }
        return result;
    }

    /**
     * Returns MNC
     *
     * @return MNC string
     */
    public String getMobileCarrierMnc() {
        String result = "null";
        if (D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
            result = "null";
            if (tm.getNetworkOperator() != null) {
                result = tm.getNetworkOperator();
            }
        }
        return result;
    }

    /**
     * Returns {@value 1} when a sim is available
     *
     * @return {@value 1} if sim available
     */
    public int getSimExists() {
        TelephonyManager sim = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_ABSENT counts as present, including unknown or locked
        // states.
        return (sim.getSimState() != TelephonyManager.SIM_STATE_ABSENT) ? 1 : 0;
    }

    /**
     * Returns the device hardware ID
     *
     * @return text containing the hardware id, else "null"
     */
    public String getHardwareId() {
        // Without the phone-state permission, or without a device id, this returns the literal
        // string "null".
        String id = "null";
        if (D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) D360SdkCore.getApplicationContext2().getSystemService(Context.TELEPHONY_SERVICE);
            id = (telephonyManager != null && D360SdkCore.checkPermission2("android.permission.READ_PHONE_STATE")) ? telephonyManager.getDeviceId() : null;
            if (id == null) {
                id = "null";
            }
        }
        return id;
    }

    /**
     * Returns the language and país like: "es_ES"
     *
     * @return locale like es_ES
     */
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    /**
     * Returns the language code like: "es"
     *
     * @return language
     */
    public String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Get current orientation name
     *
     * @return current name
     */
    public String getOrientationName() {
        String name = "unknown";

        // Any orientation other than portrait or landscape, including UNDEFINED, maps to
        // "unknown".
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                name = "portrait";
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                name = "landscape";
                break;
        }

        return name;
    }

    /**
     * Returns the full device info
     *
     * @return a json object with all device informations required
     */
    public JSONObject getJsonDeviceInfo2() {
        JSONObject jsonDevice = new JSONObject();

        try {

            // Fields behind a privacy flag are added only when that flag is set. The other fields
            // are always sent.
            if (D360SdkCore.getD360SharedPreferences2().getPrivacy("MobileCarrierMnc")) {
                jsonDevice.put("mobileCarrierMnc", getMobileCarrierMnc());
            }

            if (D360SdkCore.getD360SharedPreferences2().getPrivacy("MobileCarrierIcc")) {
                jsonDevice.put("mobileCarrierIcc", getMobileCarrierIcc());
            }

            if (D360SdkCore.getD360SharedPreferences2().getPrivacy("MobileCarrierMcc")) {
                jsonDevice.put("mobileCarrierMcc", getMobileCarrierMcc());
            }

            if (D360SdkCore.getD360SharedPreferences2().getPrivacy("MobileCarrierName")) {
                jsonDevice.put("mobileCarrierName", getMobileCarrierName());
            }

            // Fields are added in this order. If an exception occurs, the fields added before it
            // remain, and that partial object is returned and hashed.
            jsonDevice.put("deviceTypeName", isPhone() ? "phone" : "tablet");
            jsonDevice.put("displayHeight", getScreenHeight());
            jsonDevice.put("displayWidth", getScreenWidth());

            if (D360SdkCore.getD360SharedPreferences2().getPrivacy("HardwareId")) {
                jsonDevice.put("hardwareId", getHardwareId());
            }

            jsonDevice.put("hardwareName", getHardwareName());
            jsonDevice.put("language", getLanguage2());
            jsonDevice.put("locale", getLocale());
            jsonDevice.put("model", getModel());
            jsonDevice.put("os", "android");
            jsonDevice.put("osVersion", getOsVersion());
            jsonDevice.put("simExists", getSimExists());
            jsonDevice.put("vendor", getVendor());
        } catch (JSONException e) {
            D360Log.error("(DeviceInfo#getJsonDeviceInfo()) JSONException caught: " + e.getMessage());
        } catch (Exception e) {
            // Any runtime failure, such as missing preferences or a missing context, ends up here
            // instead of propagating, so callers always get an object.
            D360Log.error("(DeviceInfo#getJsonDeviceInfo()) Exception caught: " + e.getMessage());
        }

        return jsonDevice;
    }

}
