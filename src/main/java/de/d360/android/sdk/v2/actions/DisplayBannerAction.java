/*
 * Turns a campaign payload with assetType "banner" into a stored and possibly displayed banner.
 * parse reads the asset fields and the blocking flag. prepare downloads the definition from
 * assetUrl plus base64 device info, checks payload version and fullscreen against "when", then
 * stores it through BannerDataSource, replacing any banner at the same placement. With "when" NOW
 * it broadcasts a UI intent and marks the action completed; with NEXT_START or
 * TRIGGER_FROM_NOTIFICATION it queues an app-start operation. A failed download or a rejected
 * definition sends a bnr_BannerNotDownloaded event.
 */
package de.d360.android.sdk.v2.actions;

import android.content.Intent;
import androidx.annotation.Nullable;

import de.d360.android.sdk.v2.banner.campaign.ExecutionState;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsManager;
import de.d360.android.sdk.v2.sdk.ui.WhenParameter;
import de.d360.android.sdk.v2.storage.db.datasource.BannerDataSource;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayBannerAction extends AbstractDisplayAction {

  private String bannerAssetId;
  private String bannerAssetType;
  private String assetUrl;
  private String whenValue;
  private ExecutionState executionState;
  /**
   * Separate from the private flag in AbstractDisplayAction. This one is set in parse and decides
   * the request timeout.
   */
  private boolean blocking = false;

  /**
   * Shared by every report from this action. put overwrites keys, but banner.* keys from an
   * earlier report would remain.
   */
  private JSONObject executionData = new JSONObject();

  public DisplayBannerAction(JSONObject payload, JSONObject context) {
    super(payload, context);
  }

  /**
   * Checks only the given view object, not nested views. Returns null when the ids differ.
   */
  private JSONObject findView(JSONObject rootView, String viewId) {
    if (rootView != null && rootView.has("id")) {
      String id = rootView.optString("id");
      if (id != null && id.equals(viewId)) {
        return rootView;
      }
    }
    return null;
  }

  private void fillExecutionData(@Nullable String bannerSource, @Nullable String bannerPlacement) {
    executionState = new ExecutionState();
    executionState.setAnnouncerNotificationId(announcerNotificationId);
    executionState.setSenderId(senderId);
    executionState.setNotificationId(notificationId);
    executionState.setCampaignId(campaignId);

    // @formatter:off
    HashMap<String, String> data = new HashMap<String, String>() {{
      put("source", source);
      put("assetType", assetType);
      put("assetId", assetId);
      put("campaignStepId", campaignStepId);
      put("fullCampaignStepId", fullCampaignStepId);
      if (bannerSource != null) {
        put("banner.source", bannerSource);
      }

      if (bannerPlacement != null) {
        put("banner.placement", bannerPlacement);
      }
    }};

    for (String key : data.keySet()) {
      String value = data.get(key);
      if (value != null) {
        try {
          executionData.put(key, value);
        } catch (JSONException e) {
          D360Log.error("(DisplayBannerAction#fillExecutionContextData()) Can't put key-value pair into JSONObject. Message" + e.getMessage());
        }
      }
    }
    // @formatter:on
  }


  private boolean parseBannerDefinition(JSONObject jsonObject) {
    JSONObject data;
    JSONArray viewsArray;
    boolean result = false;
    try {
      data = jsonObject.optJSONObject("data");
      if (data != null) {
        // A missing payloadVersion gives "", which fails the "1" check below.
        String payloadVersion = data.optString("payloadVersion");
        String rootViewId = data.optString("firstViewId");
        viewsArray = data.optJSONArray("views");
        boolean isFullscreen = false;

        JSONObject view;
        if (viewsArray != null) {
          // Stops at the first view whose id equals firstViewId. If no view matches, isFullscreen
          // stays false.
          for (int viewIndex = 0; viewIndex < viewsArray.length(); viewIndex++) {
            view = findView(viewsArray.getJSONObject(viewIndex), rootViewId);
            if (view != null) {
              if (view.has("fullscreen")) {
                isFullscreen = view.getBoolean("fullscreen");
              }
              break;
            }
          }
        }

        boolean checkNow = when.equals(WhenParameter.NOW.toString()) || when.equals(WhenParameter.NEXT_START.toString());
        boolean version1Fullscreen = checkNow && isFullscreen && payloadVersion.equals("1");
        boolean version1Later = !checkNow && payloadVersion.equals("1");
        // Only payloadVersion "1" is accepted. Immediate timings (NOW, NEXT_START) also require a
        // fullscreen first view. For example, NOW with version "1" and fullscreen false is
        // rejected and reported as not downloaded.
        if (version1Fullscreen || version1Later) {
          result = saveBannerDefinition(data, isFullscreen);
        }
      }
    } catch (JSONException jsonException) {
      D360Log.error("(DisplayBannerAction#parseBannerDefinition()) Can't parse JSON. Message: " + jsonException.getMessage());
    }

    if (!result) {
      reportNotDownloaded(null, null);
    }

    return result;
  }

  private boolean saveBannerDefinition(JSONObject jsonObject, boolean isFullscreen) {
    boolean showImmediately = false;

    String modelIdentifier = null,
        type = null,
        placement = null;

    try {
      // A missing type throws and leaves type null, so nothing is stored. isNull is also true for
      // an absent placement.
      type = jsonObject.getString("type");

      if (!jsonObject.isNull("placement")) {
        placement = jsonObject.getString("placement");
      }
    } catch (JSONException jsonException) {
      D360Log.error("(DisplayBannerAction#saveBannerDefinitionFromPayloadVer1()) Can't parse JSONObject. Message: " + jsonException.getMessage());
    }

    boolean checkNow = when.equals(WhenParameter.NOW.toString()) || when.equals(WhenParameter.NEXT_START.toString());
    // An immediate banner without a usable placement (null, "" or "null") falls back to
    // "_d360_sdk_appStart".
    if (((type != null) && (placement == null || placement.equals("") || placement.equals("null")) && checkNow)) {
      placement = "_d360_sdk_appStart";
    }


    try {
      // The campaign context is embedded into the stored definition.
      jsonObject.put("_campaignContext", context);
    } catch (JSONException jsonException) {
      D360Log.error("(DisplayBannerAction#saveBannerDefinitionFromPayloadVer1()) Can't handle JSONObject. Message: " + jsonException.getMessage());
    }

    if (type != null && placement != null) {
      // Deleting first keeps at most one stored banner per placement.
      BannerDataSource.getInstance().deleteByPlacement(placement);

      BannerModel banner = BannerDataSource.getInstance().create(type, placement, jsonObject, isFullscreen);

      if (banner != null) {
        // showImmediately only means the banner was stored. Whether and when it is shown depends
        // on "when".
        modelIdentifier = String.valueOf(banner.getId());
        showImmediately = true;
      }
    }

    if (showImmediately && when.equals(WhenParameter.NOW.toString())) {
      // The only place completed is set, and it is what ActionsGroup.hasCompleted reports.
      completed = true;
      Intent intent = new Intent("de.d360.android.sdk.v2.activities.CHOOSE_CONTENT_PROVIDER");
      intent.addCategory("de.d360.android.sdk.v2.activities.SDK_UI_OPERATION");
      intent.putExtra("bannerPlacement", placement);
      intent.putExtra("bannerProvider", type);
      D360SdkCore.getApplicationContext2().sendBroadcast(intent);
    } else if (showImmediately && (when.equals(WhenParameter.NEXT_START.toString()) || when.equals(WhenParameter.TRIGGER_FROM_NOTIFICATION.toString()))) {
      UiOperationsManager uiOperationsManager = (UiOperationsManager) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.ui.UiOperationsManager");

      // The queued operation refers to the banner by its database id.
      uiOperationsManager.saveAppStartOperation(UiOperationsManager.createOperationBundle("de.d360.android.sdk.v2.sdk.ui.UiOperationsManager.OPERATION_DISPLAY_BANNER", modelIdentifier));
    }
    // Also true for other "when" values, where the banner is stored but nothing is scheduled.
    return showImmediately;
  }

  private void reportNotDownloaded(@Nullable String bannerSource, @Nullable String bannerPlacement) {
    // No event is sent when the events service is absent.
    if (D360SdkCore.getEventsService2() != null) {
      fillExecutionData(bannerSource, bannerPlacement);
      D360SdkCore.getEventsService2().bannerEvent("bnr_BannerNotDownloaded", executionState, true, executionData);
    }
  }

  private boolean loadBannerDefinition() {
    JSONObject bannerDefinition = fetchBannerDefinition();
    // fetchBannerDefinition has already reported a null result, so no second report happens here.
    return bannerDefinition != null ? parseBannerDefinition(bannerDefinition) : false;
  }

  private JSONObject fetchBannerDefinition() {
    JSONObject banner = null;
    String responseString;

    String encodedDeviceInfo = D360String.getBase64DeviceInfo();
    // The URL is assetUrl + "/" + base64 device info.
    String callUrl = assetUrl + "/" + encodedDeviceInfo;

    D360Log.debug("(DisplayBannerAction#downloadBannerDefinition()) Banner URL: " + callUrl);
    // Passes a 10000 timeout when blocking and 0 otherwise.
    responseString = RequestUtils.requestWithTimeout(callUrl, "GET", null, blocking ? 10000 : 0);

    if (responseString != null) {
      D360Log.debug("(DisplayBannerAction#downloadBannerDefinition()) " + "Successfully received response from banner resource!");
      try {
        banner = new JSONObject(responseString);
      } catch (JSONException e) {
        D360Log.error("(DisplayBannerAction#downloadBannerDefinition()) Can't parse JSON Object. Message: " + e.getMessage());
      }
    }

    if (banner == null) {
      // Covers both cases: no response, and a response that is not a JSON object.
      reportNotDownloaded(null, null);
    }

    return banner;
  }

  @Override
  public boolean parse() {
    boolean result = super.parse();

    if (result && this.payload != null) {

      D360Log.debug("(DisplayBannerAction#parse()) Parsing the banner payload: " + this.payload.toString());

      this.bannerAssetType = this.payload.optString("assetType", null);
      // A missing "when" leaves whenValue null, so isValid rejects the banner.
      this.whenValue = this.payload.optString("when", null);

      // When the asset type is banner payload consists of
      // [ assetType, when, assetId, assetUrl]
      if (this.bannerAssetType != null && this.bannerAssetType.equals("banner")) {
        // optString without a default yields "" rather than null, so a banner without assetId
        // still passes isValid. Other asset types leave bannerAssetId null and fail.
        this.bannerAssetId = this.payload.optString("assetId");
        this.assetUrl = this.payload.optString("assetUrl");
      }
    }

    if (context != null) {
      // A missing key gives false. fetchBannerDefinition later reads this flag.
      blocking = context.optBoolean("isBlocking");
    }

    return result;
  }

  @Override
  public boolean isValid() {
    return (this.bannerAssetType != null && this.bannerAssetId != null && this.whenValue != null);
  }

  @Override
  public boolean prepare() {
    // The network request happens here, reached through ActionsGroup.areAllReady after parse and
    // isValid.
    return loadBannerDefinition();
  }


}
