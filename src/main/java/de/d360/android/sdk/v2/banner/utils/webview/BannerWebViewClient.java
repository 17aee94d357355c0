/*
 * Watches page loads inside a banner's WebView and turns them into banner events. A finished load
 * records the load time and reports DOWNLOADED, and a load error reports NOT_SHOWN and finishes
 * the host activity. Navigation to a URL with the sdk360dialog scheme is treated as a button
 * press: the host names the caller, and an optional custom callback from the step config may open
 * a deeplink or URL or request the next campaign step. CLICKED and CLOSED are then reported and
 * the activity is finished. Other URLs load in the same view when internal browsing is on, and
 * otherwise go to an external app.
 */
package de.d360.android.sdk.v2.banner.utils.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.d360.android.sdk.v2.banner.Banner;
import de.d360.android.sdk.v2.sdk.overlay.Actions;
import de.d360.android.sdk.v2.sdk.ui.AssetAction;
import de.d360.android.sdk.v2.utils.D360Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends basic Android's WebViewClient by additional logic to detect and trigger callback methods
 */
public class BannerWebViewClient extends WebViewClient {

    /**
     * URL given at construction; it is reported with every DOWNLOADED event in place of the url of
     * the page that finished.
     */
    private String loadedUrl;

    private Banner banner;

    /**
     * Step configuration whose callbacks object maps custom.<caller> keys to actions; while it is
     * null, no custom callback ever runs.
     */
    private JSONObject stepConfig;

    private Activity activity;

    /**
     * Defines if the campaign webview should be used.
     */
    private boolean internalBrowsing = false;

    /**
     * The constructor.
     *
     * @param activity
     * @param banner   The banner
     * @param url      The loaded url
     */
    public BannerWebViewClient(Activity activity, Banner banner, String url) {
        this.activity = activity;
        this.banner = banner;
        this.loadedUrl = url;
    }


    /**
     * Finds a custom callback method for the given caller
     *
     * @param callerName The name of the method (the caller) to search the custom callback for (sdk360dialog://caller/...)
     *
     * @param callbacks The JSON representation of the list of custom callbacks associated to the caller
     *
     * @return JSON structure with the custom callback definition
     */
    private JSONObject findCustomCallback(String callerName, JSONObject callbacks) {
        Iterator<String> iterator = callbacks.keys();
        JSONObject callback = null;

        String expectedKey = "custom." + callerName;

        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                // JSON keys are unique, so at most one key can equal expectedKey.
                if (!key.equals(expectedKey)) {
                    continue;
                }
                callback = callbacks.getJSONObject(key);
                break;
            } catch (JSONException e) {
                // A matching key whose value is not a JSON object lands here. The scan then goes
                // on, but no other key can match, so null is returned.
                D360Log.warning("(BannerWebViewClient#getActionForRequestedStep()) Can't parse JSON. Message: " + e.getMessage());
            }

        }

        return callback;
    }


    /**
     * @param callback
     * @param callerName
     */
    private void notifyNextStep(JSONObject callback, String callerName) {
        JSONObject campaignContext = getCampaignContext2();
        // The request is forwarded only when a callback was found and the banner has an events
        // receiver; otherwise it is dropped without a log. The last two arguments are always null
        // here.
        if (callback != null && campaignContext != null && banner.getEvents() != null) {
            this.banner.getEvents().campaignNextStepRequested(callerName, callback, campaignContext, null, null);
        }
    }


    /**
     * @param url The URL to handle action for
     */
    private boolean handleViewCallback2(String url) {
        // Returns true for every URL that parses as a URI, after finishing the activity. Returns
        // false only on a syntax error, in which case no event is sent.
        boolean didHandleCallback = false;

        try {
            URI uri = new URI(url);
            String callerName = uri.getHost();
            String urlQuery = uri.getQuery();

            D360Log.debug("(BannerWebViewClient#handleViewCallback()) URL " + url + " contains schema: " + "sdk360dialog");
            D360Log.debug("(BannerWebViewClient#handleViewCallback()) Step name:   " + callerName);
            D360Log.debug("(BannerWebViewClient#handleViewCallback()) URL query:  " + urlQuery);

            JSONObject customParams = new JSONObject();

            // Custom callbacks run only for banners with extra params. Otherwise customParams
            // starts empty and the events carry only the caller name, the query and the reason.
            if (banner.hasExtraParams()) {
                customParams = triggerCampaignStepCallback2(callerName);
            }

            if (banner != null) {
                try {
                    customParams.put("clickedObjectName", callerName);
                    customParams.put("customParamsQueryString", urlQuery);
                } catch (JSONException e) {
                    D360Log.warning("(BannerWebViewClient#handleViewCallback()) Invalid JSON. Message: " + e.getMessage());
                }
                this.banner.notifyEvent(Banner.Event.CLICKED, customParams);
            }

            // The same object was already passed with CLICKED and is changed here, so a receiver
            // that keeps the CLICKED params also sees the reason key.
            try {
                customParams.put("reason", "htmlButtonClicked");
            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#handleViewCallback()) Invalid JSON. Message: " + e.getMessage());
            }


            // The activity is finished before CLOSED is sent. This happens for every parsable
            // dialog URL, whatever action the callback took.
            activity.finish();
            this.banner.notifyEvent(Banner.Event.CLOSED, customParams);
            didHandleCallback = true;

        } catch (URISyntaxException e) {
            D360Log.error("(BannerWebViewClient#handleViewCallback()) URL Exception: " + e.getMessage());
        }

        return didHandleCallback;
    }

    /**
     * Triggers the callback based on the actionName provided by the custom JSONObject
     *
     * @param callerName
     *
     * @return the parameters describing the triggered action
     */
    private JSONObject triggerCampaignStepCallback2(String callerName) {
        String actionName = null, actionJson = null;
        JSONObject customCallbackJson = null;
        AssetAction action = null;
        // Without a step config, or when the config lacks a callbacks object (caught below), no
        // action is taken and an empty JSON object is returned.
        JSONObject jsonCallback = this.getStepConfig();

        if (jsonCallback != null) {
            try {
                customCallbackJson = findCustomCallback(callerName, jsonCallback.getJSONObject("callbacks"));

                if (customCallbackJson != null && customCallbackJson.has("action")) {
                    actionName = customCallbackJson.getString("action");
                }

                // action and value are read independently. value supplies the target for
                // openDeeplink and openUrl, and it is null when absent.
                if (customCallbackJson != null && customCallbackJson.has("value")) {
                    actionJson = customCallbackJson.getString("value");
                }

            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#triggerCampaignStepCallback()) Can't parse JSON. Message: " + e.getMessage());
            }
        }

        /* updating action state */
        if (actionName != null) {
            // The action string must match an AssetAction constant name exactly, for example
            // openDeeplink. Unknown names are logged and treated as no action.
            try {
                action = AssetAction.valueOf(actionName);
            } catch (IllegalArgumentException e) {
                D360Log.warning("(BannerWebViewClient#triggerCampaignStepCallback()) Can't use " + actionName + " with AssetAction enum. Message: " + e.getMessage());
            }
        }

        JSONObject returnValue = new JSONObject();

        /* take action */
        if (action != null) {
            // Only three actions are handled, and any other value returns an empty object. For
            // openDeeplink and openUrl the target is stored in the result before it is opened, so
            // the CLICKED event carries it.
            switch (action) {

                case openDeeplink:
                    try {
                        returnValue.put("deeplink", actionJson);
                    } catch (JSONException e) {
                        D360Log.warning("(BannerWebViewClient#triggerCampaignStepCallback()) Can't handle JSON. Message: " + e.getMessage());
                    }
                    openDeeplink(actionJson);
                    break;

                case openUrl:
                    try {
                        returnValue.put("url", actionJson);
                    } catch (JSONException e) {
                        D360Log.warning("(BannerWebViewClient#triggerCampaignStepCallback()) Can't handle JSON. Message: " + e.getMessage());
                    }
                    openUrl(actionJson);
                    break;

                // nextCampaignStep adds nothing to the result. The whole callback JSON is
                // forwarded with the caller name instead.
                case nextCampaignStep:
                    notifyNextStep(customCallbackJson, callerName);
                    break;

            }
        }

        return returnValue;
    }


    /**
     * @return the campaign context built from the banner's extra params
     */
    private JSONObject getCampaignContext2() {
        // Copies only campaignId and id, each as a string, and always adds source htmlBanner.
        // Extra params {campaignId:7,id:3} give {campaignId:"7",id:"3",source:"htmlBanner"}.
        JSONObject extraParams = this.banner.getExtraParams();
        JSONObject campaignCtx = new JSONObject();

        if (extraParams.has("campaignId")) {
            try {
                campaignCtx.put("campaignId", extraParams.getString("campaignId"));
            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#getCampaignContext()) Can't parse JSON. Message: " + e.getMessage());
            }
        }

        if (extraParams.has("id")) {
            try {
                campaignCtx.put("id", extraParams.getString("id"));
            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#getCampaignContext()) Can't parse JSON. Message: " + e.getMessage());
            }
        }

        try {
            campaignCtx.put("source", "htmlBanner");
        } catch (JSONException e) {
            D360Log.warning("(BannerWebViewClient#getCampaignContext()) Can't parse JSON. Message: " + e.getMessage());
        }

        return campaignCtx;
    }


    /**
     * Open the given deeplink
     *
     * @param deeplink The deeplink
     */
    private void openDeeplink(String deeplink) {
        Actions.runOverlayDeeplink(deeplink);
    }


    /**
     * Opens an URL in the browser
     *
     * @param url The URL to open
     */
    private void openUrl(String url) {
        Actions.openUrl(url);
    }


    public JSONObject getStepConfig() {
        return stepConfig;
    }


    public void setStepConfig(JSONObject stepConfig) {
        this.stepConfig = stepConfig;
    }


    public void setInternalBrowsing(boolean internalBrowsing) {
        this.internalBrowsing = internalBrowsing;
    }


    public boolean getInternalBrowsing() {
        return this.internalBrowsing;
    }


    /**
     * Records the load time and reports the banner as downloaded once the page has finished loading.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The event carries the URL given at construction, not the url argument, so it reports
        // that URL even when the finished page has a different one. This runs for every finished
        // page, including pages loaded later through internal browsing.
        if (this.banner != null) {
            JSONObject params = new JSONObject();

            try {
                params.put("loadedUrl", this.loadedUrl);
            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#onPageFinished()) Invalid JSON. Message: " + e.getMessage());
            }

            // The load time is stored on the execution state before DOWNLOADED is sent, so it is
            // already set when listeners receive the event.
            this.banner.getExecutionState().setPageLoadedTime(System.currentTimeMillis());
            this.banner.notifyEvent(Banner.Event.DOWNLOADED, params);
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        D360Log.warning("Error received: " + errorCode + ". Description: " + description + ". Failing URL: " + failingUrl);

        // The error code and failing URL go into NOT_SHOWN, while the description appears only in
        // the log.
        if (banner != null) {
            JSONObject params = new JSONObject();

            try {
                params.put("webViewClientErrorCode", errorCode);
                params.put("webViewClientFailingUrl", failingUrl);
            } catch (JSONException e) {
                D360Log.warning("(BannerWebViewClient#onReceivedError()) Invalid JSON. Message: " + e.getMessage());
            }

            this.banner.notifyEvent(Banner.Event.NOT_SHOWN, params);
        }
        // The activity is finished on any reported error, even when no banner is attached.
        this.activity.finish();

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The super call's result is discarded; this method's own return value decides whether the
        // WebView skips its own load of the URL.
        super.shouldOverrideUrlLoading(view, url);
        boolean handled = false;

        /* should contain the URL scheme */
        if (url.startsWith("sdk360dialog")) {
            // This is a prefix test on the raw string, so any URL starting with sdk360dialog is
            // handled as a dialog callback. A false result, from a URI syntax error, lets the
            // WebView load the URL itself.
            handled = handleViewCallback2(url);
        } else {
            if (getInternalBrowsing()) {
                // Returning true after loading in the same view keeps the WebView from loading the
                // URL a second time.
                view.loadUrl(url);
                handled = true;
            } else {
                // External URLs go to whichever app handles ACTION_VIEW; if no app does, the
                // link is logged and ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    D360Log.warning("(BannerWebViewClient#shouldOverrideUrlLoading()) No activity found for URL " + url + ". Message: " + e.getMessage());
                }
                // True even when no app accepted the intent, so an external link never opens
                // inside the banner.
                handled = true;
            }
            D360Log.debug("(BannerWebViewClient#shouldOverrideUrlLoading()) URL is not starting with " + "sdk360dialog");
        }

        return handled;
    }
}
