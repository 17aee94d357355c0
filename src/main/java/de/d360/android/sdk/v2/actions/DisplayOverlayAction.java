/*
 * Turns an overlay payload into a queued, displayable image asset. parse must run first, because
 * it sets assetUrl and isBlocking, which isValid and prepare read. prepare calls loadDefinition,
 * which fetches a JSON definition and fills the image URL, click/close events, colour, scale mode
 * and timing fields. Only if an image URL came back does it call downloadAndQueueImage. That
 * method stores the image and those fields as an asset queue row, then broadcasts, starts the
 * overlay activity or saves an app-start operation, depending on when. Every false result from
 * prepare ends in failOverlay.
 */
package de.d360.android.sdk.v2.actions;

import android.content.Intent;
import android.graphics.Color;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.net.FileDownloader;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsManager;
import de.d360.android.sdk.v2.sdk.ui.WhenParameter;
import de.d360.android.sdk.v2.storage.db.datasource.AssetQueueDataSource;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action that loads an overlay definition and queues its image for display.
 */
public class DisplayOverlayAction extends AbstractDisplayAction{

    /**
     * Set only in parse, and only when the base parse succeeds. Null makes isValid report "no
     * assetUrl" and makes loadDefinition return false without a request.
     */
    protected String assetUrl = null;
	/**
	 * Taken from the definition's "dedicatedImage" key. If it is still null after loading,
	 * loadDefinition returns false and no image is downloaded.
	 */
	private String dedicatedImageUrl;
	/**
	 * The close and click action/value pairs stay null when the definition's events lack them.
	 * They are passed as-is into the asset queue row.
	 */
	private String closeAction;
    private String closeValue;
    private String clickAction;
    private String clickValue;
    /**
     * Read with optLong, so it is 0 when the definition omits it.
     */
    private long indirectOpenTime;
	/**
	 * Read from the context in parse. When true, both the definition request and the image
	 * download use a 10000 ms timeout, and the image may be shown at once by broadcast.
	 */
	protected boolean isBlocking = false;
    /**
     * Falls back to Color.WHITE when the definition's colour cannot be parsed.
     */
    private int backgroundColor;
    private boolean fullScreen;
    /**
     * Defaults to "centeredFitIn" when the definition has no scaleMode.
     */
    private String scaleMode;
    /** Set once the overlay was handed on for display. */
    private boolean displayStarted = false;

	public DisplayOverlayAction(JSONObject mPayload, JSONObject mContext) {
		super(mPayload, mContext);
		// Holds the same three keys that downloadAndQueueImage later looks up in
		// getRegisteredCallbacks.
		callbackNames = new String[]{"click", "close", "open"};
	}


    /**
     * Log a failure in the overlay processing and notify the overlay activity state.
     *
     * @param s The report message
     */
    private void failOverlay(String s) {
        D360Log.error(s);
        // The service is looked up by its class-name string on each call and cast without a check.
        OverlayActivityState aState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
        aState.onOverlayFailed();
    }

    /**
     * Fills only the click and close fields from the events object. A missing sub-object leaves
     * those fields unchanged, and a missing action or value key yields null through the null
     * default.
     */
    private void isNextCampaignStep(JSONObject eventsJSONObject) {
        if (eventsJSONObject != null) {
            JSONObject clickObject = eventsJSONObject.optJSONObject("click");
            if (clickObject != null) {
                clickAction = clickObject.optString("action", null);
                clickValue = clickObject.optString("value", null);
            }

            JSONObject closeObject = eventsJSONObject.optJSONObject("close");
            if (closeObject != null) {
                closeAction = closeObject.optString("action", null);
                closeValue = closeObject.optString("value", null);
            }
        }
    }

    /**
     * Handle errors in the overlay-handling process.
     *
     * @param s The error message
     */
    private void reportEvent(String s) {
        // Sends the message along with every identifier of the asset and campaign, so the failure
        // can be matched to its step.
        D360Events.getInstance().overlayNotDownloaded(assetId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, s);
    }


    /**
     * Download the overlay definition and parse its data.
     *
     * @return If operation was successfull or not
     */
    private boolean loadDefinition() {
        boolean res = false;
        if (assetUrl != null) {
            // Appends a slash and the Base64 device info to assetUrl, so an assetUrl "x" requests
            // "x/" followed by that info.
            String resource = assetUrl + "/" + D360String.getBase64DeviceInfo();
            // Passes a 10000 ms timeout only for blocking actions and 0 otherwise.
            String response = RequestUtils.requestWithTimeout(resource, "GET", null, (isBlocking ? 10000 : 0));
            JSONObject dataJson = null;
            // A null response skips parsing and leaves dataJson null, so control falls through to
            // the "can't download overlay definition" report.
            if (response != null){
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    // After this failOverlay, jsonObject stays null, so the same call also reaches
                    // reportEvent below.
                    failOverlay(new StringBuilder().append("(DisplayOverlayAction#getOverlayDefinition()) ").append("JSON Exception: ").append(e.getMessage()).toString());
                }

                if (jsonObject != null) {
                    dataJson = jsonObject.optJSONObject("data");
                }           }

            if (dataJson != null) {
                dedicatedImageUrl = dataJson.optString("dedicatedImage", null);
                JSONObject eventsJSONObject = dataJson.optJSONObject("events");
                isNextCampaignStep(eventsJSONObject);
                indirectOpenTime = dataJson.optLong("indirectOpenTime");
                fullScreen = dataJson.optBoolean("fullScreen", false);
                try {
                    // Both exception types are caught, so a missing or malformed colour value
                    // falls back to white instead of aborting the load.
                    backgroundColor = Color.parseColor(dataJson.optString("backgroundColor"));
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException ex) {
                    D360Log.info(new StringBuilder().append("(DisplayOverlayAction#getOverlayDefinition()) ").append("cannot parse background color value - fallback to white").toString());
                    backgroundColor = Color.WHITE;
                }
                scaleMode = dataJson.optString("scaleMode", "centeredFitIn");

                // The other fields are filled even when the image URL is absent, but only its
                // presence makes the load succeed.
                if (dedicatedImageUrl != null) {
                    res = true;
                }
            } else {
                reportEvent("can't download overlay definition");
            }
        }

        return res;
    }


    /**
     * Download the picture of the overlay, save it in the asset queue, report the download
     * event and inform the UI if required afterwards for display.
     *
     * @return If operation was successfull or not
     */
    private boolean downloadAndQueueImage() {
        // Starts true and is cleared only when no queue row gets created.
        boolean res = true;

        FileDownloader downloader = new FileDownloader(dedicatedImageUrl, "assetImages");

        // Without blocking, the downloader keeps whatever timeout it has by default.
        if (isBlocking){downloader.setTimeout(10000);}


        // A null result means no stored file, which leads to the "can't download overlay image"
        // report.
        FileModel storedImage = downloader.download2();
        D360Log.info(new StringBuilder().append("(DisplayOverlayAction#downloadAndQueueOverlayImage()) ").append("Overlay image should now be downloaded, saving to queue").toString());

        AssetQueueModel createdModel = null;
        if (storedImage != null) {

            D360Log.info(new StringBuilder().append("(DisplayOverlayAction#downloadAndQueueOverlayImage()) ").append("imageUrl: ").append(dedicatedImageUrl).append(", overlayId: ").append(assetId)
                    .append(", campaignId: ").append(campaignId)
                    .append(", campaignStepId: ").append(campaignStepId)
                    .append(", senderId: ").append(senderId)
                    .append(", notificationId: ").append(notificationId)
                    .append(", fullCampaignStepId: ").append(fullCampaignStepId)
                    .append(", announcerNotificationId: ").append(announcerNotificationId)
                    .toString());

            // Sent before the queue row exists, so the download is reported even if create then
            // fails.
            D360Events.getInstance().overlayDownloaded(dedicatedImageUrl,
                    assetId,
                    campaignId,
                    campaignStepId,
                    senderId,
                    notificationId,
                    fullCampaignStepId,
                    announcerNotificationId);


            String openActions = null;
            String closeActions = null;
            String clickActions = null;

            // Each registered callback is stored as its toString form. A missing key leaves the
            // matching string null in the queue row.
            if (getRegisteredCallbacks() != null){
                if (getRegisteredCallbacks().containsKey("open"))  openActions = getRegisteredCallbacks().get("open").toString();
                if (getRegisteredCallbacks().containsKey("click")) clickActions = getRegisteredCallbacks().get("click").toString();
                if (getRegisteredCallbacks().containsKey("close")) closeActions = getRegisteredCallbacks().get("close").toString();
            }

            // The three puts share one try, so a missing payload key skips the puts after it. The
            // row is still created with whatever the context then holds.
            try {
                context.put("step.action",payload.getString("action"));
                context.put("overlayId", payload.getString("overlayId"));
                context.put("campaignStepId",payload.getString("campaignStepId"));
            } catch (JSONException e) {
                D360Log.error(new StringBuilder().append("(DisplayOverlayAction#downloadAndQueueOverlayImage()) ").append("Can't add overlayId to context object!").toString());

            }
            // The row carries the image path, every event and campaign field, fullScreen as a
            // string, and the serialized context. Its id is what the display paths below refer to.
            createdModel = AssetQueueDataSource.getInstance().create(storedImage.getPath(),
                    closeAction, closeValue, clickAction, clickValue, when, indirectOpenTime, assetId, campaignId,campaignStepId, senderId, notificationId, announcerNotificationId, fullCampaignStepId,Boolean.toString(fullScreen), backgroundColor, scaleMode, null, null, openActions, clickActions, closeActions, context.toString());
        } else {
            reportEvent("can't download overlay image");
        }

        // Without an application context, nothing is scheduled even though the row exists and res
        // stays true.
        if (createdModel != null) {
            if (D360SdkCore.getApplicationContext2() != null) {
                // The broadcast path needs all four conditions. For example, a blocking NOW
                // overlay with campaign callbacks on an initialized SDK is displayed at once
                // through the CHOOSE_CONTENT_PROVIDER broadcast.
                if (D360Sdk.isInitialized() && WhenParameter.NOW.toString().equals(when) && hasCampaignCallbacks() && isBlocking()) {
                    Intent broadcastIntent = new Intent("de.d360.android.sdk.v2.activities.CHOOSE_CONTENT_PROVIDER");
                    broadcastIntent.addCategory("de.d360.android.sdk.v2.activities.SDK_UI_OPERATION");
                    broadcastIntent.putExtra("performAction", "displayDownloadedOverlay");
                    D360SdkCore.getApplicationContext2().sendBroadcast(broadcastIntent);
                    displayStarted = true;
                } else {
                    UiOperationsManager mUiOperationsManager = (UiOperationsManager) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.ui.UiOperationsManager");
                    // A NOW overlay starts the activity directly only when the app is visible,
                    // isBlocking() is false and there are no campaign callbacks. Otherwise nothing
                    // is started and displayStarted stays false while the row waits in the queue.
                    if (WhenParameter.NOW.toString().equals(when)) {
                        if (D360SdkCore.getApplicationStateService2() != null) {
                            if (D360SdkCore.getApplicationStateService2().isVisible() && !isBlocking() && !hasCampaignCallbacks()){
                                ((OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState")).startOverlayActivity("displayDownloadedOverlay", createdModel.getId());
                                displayStarted = true;
                            }
                        }

                    } else if (WhenParameter.NEXT_START.toString().equals(when) || WhenParameter.TRIGGER_FROM_NOTIFICATION.toString().equals(when)) {
                        mUiOperationsManager.saveAppStartOperation(UiOperationsManager.createOperationBundle("de.d360.android.sdk.v2.sdk.ui.UiOperationsManager.OPERATION_DISPLAY_IMAGE_OVERLAY", String.valueOf(createdModel.getId())));
                    }
                }
            }
        } else {
            res = false;
            // The download failure was already reported above, so "asset not created" is sent only
            // when the image had been stored.
            if (storedImage != null) {
                reportEvent("asset not created");
            }
            // prepare then calls failOverlay again on the false result.
            failOverlay(new StringBuilder().append("(OverlayParser#downloadAndQueueOverlayImage()) ").append("no asset").toString());
        }
        return res;
    }


    /** Whether the payload carried campaign callbacks (nextCampaignStep actions). */
    private boolean hasCampaignCallbacks() {
        // Assumes getCampaignCallbacks never returns null.
        return !getCampaignCallbacks().isEmpty();
    }

    @Override
    public boolean parse() {
        // assetUrl is read only when the base parse succeeds, but isBlocking is read from the
        // context in either case.
        boolean isValid = super.parse();
        if ((isValid) && (payload != null)) {
            assetUrl = (payload.optString("assetUrl", null));
        }
        if (context != null) {
            isBlocking = context.optBoolean("isBlocking", false);
        }
        return isValid;
    }

    @Override
    public boolean isValid() {
        // Relies on parse having run first, since only parse sets assetUrl.
        if ((assetUrl == null)) {
            reportEvent("no assetUrl");
            return false;
        }
        return true;
    }

    @Override
    public boolean prepare() {
        // The image step runs only after a successful definition load, because it needs
        // dedicatedImageUrl.
        boolean res = this.loadDefinition();
        if (res) {
            res = this.downloadAndQueueImage();
	    }
        if (!res) {
            failOverlay("Can't display overlay");
        }

        return res;
    }

}
