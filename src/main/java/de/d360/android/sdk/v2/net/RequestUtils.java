/*
 * Static HTTP helpers: post, request2, requestWithTimeout and get all funnel into executeRequest.
 * executeRequest builds a CrmRequest and returns the response body, or null when no response came
 * back. hasInternetConnection2 reports whether a mobile or Wi-Fi network is connected, provided
 * both network permissions are granted. getDefaultTimeout reads a configured timeout from the SDK
 * shared preferences and falls back to 30000 ms.
 */
package de.d360.android.sdk.v2.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

public class RequestUtils {

    public static int resolveTimeout(int timeoutMillis) {
        // A value of 0 means "use the default", e.g. 0 gives the configured value or 30000, while
        // 5000 stays 5000.
        return 0 == timeoutMillis ? getDefaultTimeout() : timeoutMillis;
    }

    /**
     * Will perform POST request
     */
    public static String post(String url, String postData) {
        // Set timeout to 10 seconds
        int timeout = 10000;
        // post always uses a fixed 10000 ms timeout, independent of the configured default.
        return requestWithTimeout(url, "POST", postData, timeout);
    }

    /**
     * Will perform custom HTTP request.
     * Timeout is set by default.
     */
    public static String request2(String url, String method, String postData) {
        // Timeout 0 is passed on here, not a resolved value.
        return requestWithTimeout(url, method, postData, 0);
    }

    /**
     * Will perform HTTP request
     *
     * @param timeout  Timeout in milliseconds
     */
    public static String requestWithTimeout(String url, String method, String postData, int timeout) {
        // No credentials are sent on this path.
        return executeRequest(url, method, postData, timeout, null, null);
    }

    public static String executeRequest(String url, String method, String postData, int timeout,
            String user, String password) {

        D360Log.debug("(RequestUtils#request()) Timeout: " + timeout);

        CrmRequest crmRequest = new CrmRequest(url, method, postData, timeout, user, password);
        CrmResponse crmResponse = crmRequest.execute();

        String response = null;
        // The result is null when execute returns no response; otherwise it is the body string,
        // whatever the status code.
        if (null != crmResponse) {
            response = crmResponse.getContentString();
        }

        return response;
    }

    /**
     * Utility function that checks if device has an internet connection
     */
    public static boolean hasInternetConnection2() {
        Context context = D360SdkCore.getApplicationContext2();

        // Do not ask for permission
        Boolean hasPermission = D360SdkCore.checkPermission2("android.permission.ACCESS_NETWORK_STATE")
                && D360SdkCore.checkPermission2("android.permission.INTERNET");

        if (!hasPermission) {
            D360Log.error("Please add \"android.permission.INTERNET\" AND \"android.permission.ACCESS_NETWORK_STATE\" to your AndroidManifest.xml");
        }

        if (true == hasPermission) {
            // The context is used only after the permission check, so without permissions it is
            // never touched.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivityManager) {
                NetworkInfo netInfo = null;
                NetworkInfo netWifi = null;
                // If the lookup throws, both infos stay null and the result is false.
                try {
                    netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    netWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                } catch (Exception e) {
                    D360Log.error("(RequestUtil#hasInternetConnection()) Probably there is no internet connection available");
                }

                boolean connected = false;
                // Mobile is checked first, then Wi-Fi; either one in the CONNECTED state is
                // enough, and other network types are not considered.
                if (null != netInfo && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                }
                if (false == connected && null != netWifi && netWifi.getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                }
                return connected;
            }
        }

        return false;
    }

    public static int getDefaultTimeout() {
        int httpRequestTimeout = 0;
        // If the preferences are not available, the value stays 0 and therefore becomes 30000
        // below.
        if (null != D360SdkCore.getD360SharedPreferences2()) {
            httpRequestTimeout = D360SdkCore.getD360SharedPreferences2().getDefaultHttpTimeoutMillis();
        }
        if (0 == httpRequestTimeout) {
            httpRequestTimeout = 30000; // 30 seconds
        }

        return httpRequestTimeout;
    }


    /**
     * Will perform GET request with the given credentials
     */
    public static String get(String url, String user, String password) {
        // The GET request carries no body and timeout 0.
        return executeRequest(url, "GET", null, 0, user, password);
    }

}
