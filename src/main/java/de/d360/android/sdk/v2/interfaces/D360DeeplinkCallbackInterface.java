/*
 * Declares a single callback that receives a deeplink URL as a string.
 */
package de.d360.android.sdk.v2.interfaces;

public interface D360DeeplinkCallbackInterface {

    /**
     * Deeplink notification callback
     */
    void onDeeplink(String url);
}
