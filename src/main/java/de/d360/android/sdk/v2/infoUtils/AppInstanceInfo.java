package de.d360.android.sdk.v2.infoUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.push.GcmService;
import de.d360.android.sdk.v2.sdk.Version;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic app instance infoUtils for D360Sdk
 */
public class AppInstanceInfo {

    /**
     * Cached App-Version
     */
    protected static String appVersion = null;

    /**
     * App version to pass to the server
     *
     * @return App version
     */
    public static String getAppVersion() {
        // Computed once and cached in a static field for the life of the process, so package
        // changes are not seen until the process restarts.
        if (appVersion == null) {
            Context context = D360SdkCore.getApplicationContext2();
            PackageManager packageManager = null;
            if (context != null) {
                packageManager = context.getPackageManager();
            }
            PackageInfo packageInfo = null;
            if (packageManager != null) {
                try {
                    // When the package lookup fails, packageInfo stays null and the defaults below
                    // apply.
                    packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    D360Log.error("Can't get information from PackageManager");
                }
            }

            String versionName = null;
            int releaseNumber = 0;

            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                releaseNumber = packageInfo.versionCode;
            }
            if (versionName == null) {
                versionName = "1.0";
                D360Log.logTagged("360dialog", "It is recommended, that you have versionName in your AndroidManifest.xml file set");
            }

            // Example: versionName "2.3" and versionCode 41 give "2.3.41". Without a versionName
            // the result is "1.0.41", and without package info it is "1.0.0".
            appVersion = String.valueOf(versionName + "." + releaseNumber);
        }
        return appVersion;
    }

    /**
     * Returns the version of the 360dialog SDK
     *
     * @return version of the 360dialog SDK
     */
    public static String getSdkVersion() {
        return Version.getVersion();
    }

    /**
     * Returns a JSON object with all App-Instance Informations
     *
     * @param cc current configuration
     * @return app version, sdk version, test flag
     */
    public static JSONObject getAppInstancePayload2(D360ConfigContext cc) {
        JSONObject appInstanceAsJSON = new JSONObject();
        try {
            appInstanceAsJSON.put("appVersion", getAppVersion());
            appInstanceAsJSON.put("sdkVersion", getSdkVersion());
            // The test flag is added only for a ready config context, so the payload and its hash
            // differ between ready and not-ready contexts.
            if (cc != null && cc.isReady()) {
                appInstanceAsJSON.put("test", 1);
            }
        } catch (JSONException e) {
            D360Log.error("(AppInstanceInfo#getAppInstancePayload()) Invalid payload created for appInstance");
        }
        return appInstanceAsJSON;
    }

    /**
     * get MD5sum of app instance unique values
     *
     * @param cc D360 config context
     * @return MD5sum hash of app instance unique data
     */
    public static String getAppInstanceHash(D360ConfigContext cc) {
        // The hash changes whenever the app version, the SDK version or the test flag changes.
        return D360String.md5(getAppInstancePayload2(cc).toString());
    }

    /**
     * Stores a changed app instance hash and forces a new GCM registration
     *
     * @param cc D360 config context
     */
    public static void refreshAppInstance(D360ConfigContext cc) {
        if (null != D360SdkCore.getD360SharedPreferences2()) {
            String oldHash = D360SdkCore.getD360SharedPreferences2().getAppInstanceHash();
            String newHash = getAppInstanceHash(cc);
            // only when a stored hash exists and differs
            if (null != oldHash && !oldHash.equals(newHash)) {
                // write new one
                D360SdkCore.getD360SharedPreferences2().setAppInstanceHash2(newHash);
                // remove to force update
                D360SdkCore.getD360SharedPreferences2().setGcmRegistrationTime(0L);
                // Registration starts only after the new hash is stored and the time is reset. A
                // null stored hash skips all three steps and stores nothing.
                GcmService.startRegistration();
            }
        }
    }
}
