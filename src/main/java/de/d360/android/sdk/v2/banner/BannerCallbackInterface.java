/*
 * Declares the seven banner event callbacks, one per Banner.Event value; Banner passes null
 * params, while BannerBroadcastReceiver passes the parsed broadcast params.
 */
package de.d360.android.sdk.v2.banner;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface BannerCallbackInterface {
    void onDownloaded(@Nullable JSONObject params);

    void onNotDownloaded(@Nullable JSONObject params);

    void onNotShown(@Nullable JSONObject params);

    void onOpened(@Nullable JSONObject params);

    void onClosed(@Nullable JSONObject params);

    void onLeftApplication(@Nullable JSONObject params);

    void onClicked(@Nullable JSONObject params);
}
