/*
 * Fetches a banner definition from a remote service instead of reading steps from the payload. The
 * shared preferences and external storage setters must be called before buildBanner, because
 * requestBanner dereferences both to fill the request URL placeholders. requestBanner reads the
 * service credentials from the payload's params object and performs a synchronous GET.
 * parseResponse turns the JSON reply into an image step followed either by a web step or by a
 * click link. buildBanner returns the banner field, which is null when the service reports no
 * content.
 */
package de.d360.android.sdk.v2.banner.provider;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.BannerCallbackInterface;
import de.d360.android.sdk.v2.banner.step.ImageStep;
import de.d360.android.sdk.v2.banner.step.WebViewStep;
import de.d360.android.sdk.v2.banner.utils.miyuki.MiyukiRequestUrl;
import de.d360.android.sdk.v2.banner.view.listener.OnClickOpenExternalUrl;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MiyukiProvider extends AbstractBannerProvider {

    /**
     * Keys inside the payload's params object that hold the user and password sent with the
     * request.
     */
    public interface PayloadField {
        String AUTH_FIELD = "banner.service.auth.user";
        String AUTH_PASS = "banner.service.auth.pass";
    }

    /**
     * Top-level keys read from the service's JSON reply.
     */
    static class ResponseKey {

        static final String STATUS = "status";
        static final String CAMPAIGN_ID = "campaign_id";
        static final String HTML_URL = "html_url";
        static final String IMAGE_URL = "image_url";
        static final String CLICK_URL = "click_url";

    }

    static class ResponseValue {

        /**
         * Status value meaning the service has no banner to show.
         */
        public static final String EMPTY = "empty";

    }

    private DeviceInfo deviceInfo;
    private D360SharedPreferences sharedPreferences;
    private ExternalStorage externalStorage;
    private D360ConfigContext configContext;

    public MiyukiProvider(BannerModel bannerModel, BannerCallbackInterface callback) {
        super(bannerModel, callback);
    }

    public void setConfigContext(D360ConfigContext configContext) {
        this.configContext = configContext;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSharedPreferences(D360SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setExternalStorage(ExternalStorage externalStorage) {
        this.externalStorage = externalStorage;
    }

    @Override
    public Banner buildBanner() {
        requestBanner();

        return banner;
    }

    /**
     * Adds events to the banner besides the callback, but only if events is already set when this
     * hook runs.
     */
    @Override
    protected void attachCallback() {
        super.attachCallback();

        if (events != null) banner.setEvents(events);
    }

    public void requestBanner() {

        MiyukiRequestUrl url = new MiyukiRequestUrl(
                bannerModel,
                configContext,
                this.deviceInfo
        );
        url.setCrmAppInstanceId(sharedPreferences.getInstallId());
        url.setCrmDeviceId(externalStorage.getDeviceId());
        url.setCrmPersonId(externalStorage.getPersonId());
        // Builds the final request URL from the record, config context, device info and the three
        // CRM identifiers set just above.
        String requestUrl = url.parsePlaceholders2();

        String user = null, pass = null;
        try {
            JSONObject serviceConfig = new JSONObject(bannerModel.getPayload()).getJSONObject("params");
            if (serviceConfig.has(PayloadField.AUTH_FIELD)) {
                user = serviceConfig.getString(PayloadField.AUTH_FIELD);
            }
            if (serviceConfig.has(PayloadField.AUTH_PASS)) {
                pass = serviceConfig.getString(PayloadField.AUTH_PASS);
            }
        } catch (JSONException e) {
            D360Log.error("Can't parse JSON banner payload correctly");
        }

        // Without both credentials no request is made, the banner keeps no steps and no NOT_SHOWN
        // event is sent.
        if (pass == null || user == null) {
            return;
        }

        // A null body skips parsing but still reaches the no-steps check below.
        String rawResponseBody = RequestUtils.get(requestUrl, user, pass);

        try {
            if (rawResponseBody != null) {
                parseResponse(rawResponseBody);
            }

            // After an "empty" or missing status the banner is null, so that case sends no event.
            // A reply whose status is present but which lacks usable URLs ends here with reason
            // noStepsInBannerDefinition.
            if (banner != null && !banner.hasSteps()) {
                JSONObject reason = new JSONObject();
                reason.put("reason", "noStepsInBannerDefinition");
                banner.notifyEvent(Banner.Event.NOT_SHOWN, reason);
            }

        } catch (JSONException e) {
            // A JSON error while parsing the reply or building the reason sends NOT_SHOWN with no
            // reason object.
            D360Log.error("Invalid response received");
            banner.notifyEvent(Banner.Event.NOT_SHOWN, null);
        }
    }

    private void parseResponse(String rawResponseBody) throws JSONException {
        JSONObject json = new JSONObject(rawResponseBody);
        String status = null;

        if (json.has(ResponseKey.STATUS)) {
            status = json.getString(ResponseKey.STATUS);
        }

        // empty response or malformed content leads to a non displayable banner
        if (status == null || status.equals(ResponseValue.EMPTY)) {
            // Clearing the field makes buildBanner return null.
            banner = null;
        } else {
            if (json.has(ResponseKey.CAMPAIGN_ID)) {
                banner.getExecutionState().setCampaignId(json.getString(ResponseKey.CAMPAIGN_ID));
            }

            // Both checks run independently. A reply with image_url, html_url and click_url goes
            // through both paths, and the second adds another step named 1 and resets started and
            // dismissable to false.
            if (json.has(ResponseKey.IMAGE_URL) && json.has(ResponseKey.HTML_URL)) {
                addImageAndWebSteps(json);
            }
            if (json.has(ResponseKey.IMAGE_URL) && json.has(ResponseKey.CLICK_URL)) {
                addImageWithClickUrl(json);
            }
        }

    }

    /**
     * Image step 1 points to web step 2 through its identifier and nextStep. The banner begins on
     * step 1, already started and dismissable.
     */
    private void addImageAndWebSteps(JSONObject json) throws JSONException {
        ImageStep imageObj = createImageStep(String.valueOf(1));
        imageObj.setImageUrl(json.getString(ResponseKey.IMAGE_URL));
        WebViewStep webViewStep = createWebViewStep(String.valueOf(2));
        webViewStep.setUrl(json.getString(ResponseKey.HTML_URL));
        imageObj.setIdentifier(String.valueOf(2));
        imageObj.setNextStep(webViewStep);
        banner.setCurrentStepId(String.valueOf(1));
        banner.addStep(imageObj);
        banner.addStep(webViewStep);
        banner.setStarted(true);
        banner.setDismissable(true);
    }

    /**
     * Adds a single image step whose click listener gets click_url and this banner; the banner is
     * left not started and not dismissable.
     */
    private void addImageWithClickUrl(JSONObject json) throws JSONException {
        OnClickOpenExternalUrl openExternalUrl = new OnClickOpenExternalUrl(
                json.getString(ResponseKey.CLICK_URL),
                banner
        );

        ImageStep imageObj = createImageStep(String.valueOf(1));
        imageObj.setImageUrl(json.getString(ResponseKey.IMAGE_URL));
        imageObj.setOnClickListener(openExternalUrl);

        banner.setCurrentStepId(String.valueOf(1));
        banner.addStep(imageObj);
        banner.setStarted(false);
        banner.setDismissable(false);
    }
}
