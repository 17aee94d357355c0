/*
 * Builds a Banner from a payload that holds a campaign id, a firstViewId, a views array and a
 * _campaignContext object. buildBanner parses the stored payload again in each helper. It sets the
 * first step id, sets dismissable from the first view's fullscreen flag, and attaches the campaign
 * context and id. It then turns each view of type "web" or "image" into a step with an optional
 * close callback. The helpers log JSON errors and fall back to null or false, so a partly broken
 * payload still yields a banner holding whatever parsed.
 */
package de.d360.android.sdk.v2.banner.provider;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.banner.BannerCallbackInterface;
import de.d360.android.sdk.v2.banner.step.AbstractStep;
import de.d360.android.sdk.v2.banner.step.ImageStep;
import de.d360.android.sdk.v2.banner.step.WebViewStep;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a banner from the standard payload definition.
 */
public class D360Provider extends AbstractBannerProvider {

    /**
     * Maps the payload's type strings to step kinds; toString gives back the raw string that
     * parseViewType compares against.
     */
    enum ViewType {
        WEB("web"),
        IMAGE("image");

        private final String value;

        private ViewType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    public D360Provider(BannerModel bannerModel, BannerCallbackInterface callback) {
        super(bannerModel, callback);
    }

    /**
     * Returns null when type is missing or matches neither value; for example, "video" gives null
     * and buildBanner skips that view.
     */
    private ViewType parseViewType(JSONObject viewObj) {
        ViewType viewType = null;
        String typeStr = null;
        try {
            typeStr = viewObj.getString("type");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#getViewType()) Can't parse JSONObject. Message: " + e.getMessage());
            e.printStackTrace();
        }
        if (typeStr != null) {
            if (ViewType.IMAGE.toString().equals(typeStr)) {
                viewType = ViewType.IMAGE;
            }
            if (ViewType.WEB.toString().equals(typeStr)) {
                viewType = ViewType.WEB;
            }
        }

        return viewType;
    }

    /**
     * Scans every view without stopping at the first match, so with duplicate ids the last
     * matching view's flag wins. A view lacking id or fullscreen is logged and skipped.
     */
    private boolean isFirstViewFullscreen(JSONArray views, String firstViewId) {
        boolean firstViewInFullscreen = false;
        for (int i = 0; i < views.length(); i++) {
            try {
                JSONObject jsonObject = views.getJSONObject(i);
                String id = jsonObject.getString("id");
                if (id != null && id.equals(firstViewId)) {
                    firstViewInFullscreen = jsonObject.getBoolean("fullscreen");
                }
            } catch (JSONException e) {
                D360Log.error("(D360Provider#isFirstViewInFullscreenMode()) Can't parse JSON. Message: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return firstViewInFullscreen;
    }

    /**
     * Keys are read in order and the first missing one stops the reading. With no options object,
     * for example, id and url are set but jsEnabled stays false and linkOpeningMode stays
     * "external".
     */
    private WebViewStep buildWebViewStep(JSONObject viewObj) {
        WebViewStep webViewStep = new WebViewStep();
        String id = null;
        String url = null;
        String linkOpeningMode = "external";
        boolean jsEnabled = false;
        try {
            id = viewObj.getString("id");
            url = viewObj.getString("url");
            JSONObject optionsObj = viewObj.getJSONObject("options");
            jsEnabled = optionsObj.getBoolean("jsEnabled");
            linkOpeningMode = optionsObj.getString("linkOpeningMode");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#buildWebViewObject()) Can't parse JSONObject. Message: " + e.getMessage());
            e.printStackTrace();
        }
        webViewStep.setName(id);
        webViewStep.setUrl(url);
        webViewStep.setFullscreen(jsEnabled);
        // The whole raw view object is kept on the step as its config.
        webViewStep.setConfig(viewObj);
        // The step is closeable only when linkOpeningMode is exactly "internal"; the "external"
        // default gives false.
        webViewStep.setCloseable(linkOpeningMode.equals("internal"));
        // The cast holds because bindCloseCallback returns the same step object it received.
        return (WebViewStep) bindCloseCallback(webViewStep, viewObj);
    }

    /**
     * A missing id or url is left null, and the step is still returned.
     */
    private ImageStep buildImageStep(JSONObject viewObj) {
        String id = null;
        String url = null;
        ImageStep imageStep = new ImageStep();
        try {
            id = viewObj.getString("id");
            url = viewObj.getString("url");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#buildImageViewObject()) Can't parse JSONObject. Message: " + e.getMessage());
            e.printStackTrace();
        }
        imageStep.setName(id);
        imageStep.setImageUrl(url);

        return (ImageStep) bindCloseCallback(imageStep, viewObj);
    }

    /**
     * Returns null when the payload does not parse or lacks _campaignContext; buildBanner then
     * leaves the context unset.
     */
    private JSONObject obtainCampaignContext() {
        JSONObject campaignContext = null;
        try {
            JSONObject payload = new JSONObject(bannerModel.getPayload());
            campaignContext = payload.getJSONObject("_campaignContext");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#obtainCampaignContext()) Can't handle JSONObject. Message: " + e.getMessage());
        }

        return campaignContext;
    }

    /**
     * Sets the banner id only when the top-level id parses, otherwise the banner keeps whatever id
     * it had.
     */
    private void bindCampaignId() {
        String campaignId = null;
        try {
            JSONObject payload = new JSONObject(bannerModel.getPayload());
            campaignId = payload.getString("id");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#obtainCampaignContext()) Can't handle JSONObject. Message: " + e.getMessage());
        }

        if (campaignId != null) {
            banner.setBannerId(campaignId);
        }
    }

    /**
     * Chcecks if first view of home is declared to be fullscreen
     *
     * @return true if first view of home is fullscreen otherwise false
     */
    private boolean isFullScreen() {
        String payload = bannerModel.getPayload();
        String id = null;
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // optString does not throw on a missing firstViewId, so the views lookup still runs; a
            // missing views array throws and leaves the result false.
            id = jsonObject.optString("firstViewId");
            result = isFirstViewFullscreen(jsonObject.getJSONArray("views"), id);
        } catch (JSONException e) {
            D360Log.error("(D360Provider#setFullScreenParameter()) Can't parse JSON payload. Message: " + e.getMessage());
            e.printStackTrace();
        }

        return result;
    }

    private String obtainFirstViewId() {
        String payload = bannerModel.getPayload();
        String firstViewId = null;
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // Unlike isFullScreen, getString is used here, so a missing firstViewId yields null as
            // the current step id.
            firstViewId = jsonObject.getString("firstViewId");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#obtainFirstViewId()) Can't correctly parse JSONObject. Message: " + e.getMessage());
            e.printStackTrace();
        }

        return firstViewId;
    }

    private JSONArray getViews() {
        JSONArray views = null;
        try {
            JSONObject payload = new JSONObject(bannerModel.getPayload());
            // Null when the payload lacks a views array, which makes buildBanner add no steps.
            views = payload.getJSONArray("views");
        } catch (JSONException e) {
            D360Log.error("(D360Provider#getViews()) Can't parse JSONObject. Message: " + e.getMessage());
            e.printStackTrace();
        }

        return views;
    }

    @Override
    public Banner buildBanner() {
        // Each helper reparses the payload independently, so one failing helper does not stop the
        // others.
        boolean isFullscreen = isFullScreen();
        String firstViewId = obtainFirstViewId();
        JSONArray views = getViews();

        banner.setCurrentStepId(firstViewId);
        // A fullscreen first view makes the banner dismissable; a non-fullscreen view or any parse
        // failure leaves it not dismissable.
        banner.setDismissable(isFullscreen);

        JSONObject campaignContext = obtainCampaignContext();
        if (campaignContext != null) {
            banner.setCampaignContext(campaignContext);
        }
        bindCampaignId();

        // The null check guards against a payload without views, and the loop then adds nothing.
        for (int i = 0; views != null && i < views.length(); i++) {
            try {
                JSONObject o = views.getJSONObject(i);
                ViewType type = parseViewType(o);
                AbstractStep bannerStep = null;
                // unknown or missing view types are skipped
                if (type == null) {
                    continue;
                }
                switch (type) {
                    case WEB:
                        bannerStep = buildWebViewStep(o);
                        break;
                    case IMAGE:
                        bannerStep = buildImageStep(o);
                        break;
                }
                // add only supported steps
                if (bannerStep != null) {
                    banner.addStep(bannerStep);
                }
            } catch (JSONException e) {
                D360Log.error("(D360Provider#getBanner()) Can't parse JSONArray. Message: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return banner;
    }

    /**
     * Copies callbacks.close into the step params. For example, {"action":"a","value":"v"} gives
     * params action=a and value=v. getString throws when value is missing, so a close callback
     * without a value sets no params at all.
     */
    private AbstractStep bindCloseCallback(AbstractStep step, JSONObject rawStepConfig) {
        JSONObject callback = null;
        if (rawStepConfig.has("callbacks")) {
            try {
                JSONObject callbacks = rawStepConfig.getJSONObject("callbacks");
                if (callbacks.has("close")) {
                    callback = callbacks.getJSONObject("close");
                }
                if (callback != null) {
                    final String action = callback.getString("action");
                    final String value = callback.getString("value");
                    if (action != null) {
                        // Double-brace initialization creates an anonymous HashMap subclass
                        // pre-filled with the action entry.
                        HashMap<String, String> params = new HashMap<String, String>() {{
                            put("action", action);
                        }};
                        if (value != null) {
                            params.put("value", value);
                        }
                        step.setParams(params);
                    }
                }
            } catch (JSONException e) {
                D360Log.error("(D360Provider#bindAssetCallbacksToStep()) Can't parse JSON Object. Message: " + e.getMessage());
            }
        }

        return step;
    }
}
