/*
 * Drives the activity that displays a stored banner. handleBundle reads placement and provider
 * from the launching intent, loads the banner model for that placement and applies its
 * orientation. It then builds a Banner bound to the activity's bannerLayout and hands it to a
 * Dispatcher. A close-button click runs the entry step's action, reports CLOSED with reason
 * closeButtonClicked, deletes the stored model and finishes the activity; cleanup reports CLOSED
 * with reason onFocusLost instead. transformBundle passes a flag across activity recreation so the
 * banner counts as already shown, and update finishes the activity once the banner reports itself
 * closed.
 */
package de.d360.android.sdk.v2.banner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.D360Events;
import de.ralmetra.app.android.R;
import de.d360.android.sdk.v2.banner.campaign.Dispatcher;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.step.AbstractStep;
import de.d360.android.sdk.v2.sdk.overlay.Actions;
import de.d360.android.sdk.v2.sdk.ui.AssetAction;
import de.d360.android.sdk.v2.sdk.ui.UiContentProvider;
import de.d360.android.sdk.v2.storage.db.datasource.BannerDataSource;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerUiContentProvider implements View.OnClickListener, UiContentProvider, Observer {

    private Activity activity;
    private Intent intent;
    private ImageView closeButton;
    private RelativeLayout layout;

    private Banner banner = null;
    private String placement = null;
    private String provider = null;

    /**
     * Model loaded for the current placement; it is deleted through BannerDataSource when the
     * banner is closed by its button or by cleanup.
     */
    private BannerModel model = null;


    public BannerUiContentProvider(Activity activity) {
        this.activity = activity;
        this.intent = activity.getIntent();
    }

    /**
     * Wraps the step params under a close key: a map {action=nextCampaignStep} becomes
     * {"close":{"action":"nextCampaignStep"}}. The map must be non-null.
     */
    private JSONObject buildCloseCallbacksPayload(HashMap<String, String> params) {
        JSONObject payload = new JSONObject();

        try {
            JSONObject closeParams = new JSONObject();

            for (String key : params.keySet()) {
                closeParams.put(key, params.get(key));
            }

            payload.put("close", closeParams);
        } catch (JSONException e) {
            D360Log.error("(BannerUiContentProvider#reconstructCloseCallbacksPayload()) Can't handle JSONObject. Message: " + e.getMessage());
        }

        return payload;
    }

    /**
     * Reads banner.fullscreen.orientation from the model's JSON payload. Only portrait and
     * landscape change the requested orientation; any other value, or a payload that does not
     * parse, leaves it unchanged.
     */
    private void applyActivityOrientation2(BannerModel model) {
        String orientation = null;

        String payload = model.getPayload();

        try {
            JSONObject payloadObj = new JSONObject(payload);
            if (payloadObj.has("banner.fullscreen.orientation")) {
                orientation = payloadObj.getString("banner.fullscreen.orientation");
            }
        } catch (JSONException e) {
            D360Log.error("(D360Banner#applyActivityOrientation()) Can't parse JSON. Message: " + e.getMessage());
        }

        if (orientation != null) {
            if (orientation.equals("portrait")) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (orientation.equals("landscape")) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    private void openDeeplink(String deeplink) {
        Actions.runOverlayDeeplink(deeplink);
    }

    /**
     * Asks D360Events to request the next campaign step for the given hook, passing the wrapped
     * step params and the banner's campaign context.
     */
    private void trackCloseEvent(String hook, HashMap<String, String> params, JSONObject campaignContext) {
        JSONObject payloadParams = this.buildCloseCallbacksPayload(params);

        D360Events.getInstance().campaignNextStepRequested(hook, payloadParams, campaignContext, null, null);
    }

    private void openUrl(String url) {
        Actions.openUrl(url);
    }

    private JSONObject createClosingParams2(String reason) {
        JSONObject params = new JSONObject();

        try {
            params.put("reason", reason);
        } catch (JSONException e) {
            D360Log.error("(BannerUiContentProvider#createClosingParams()) Invalid JSON. Message: " + e.getMessage());
        }

        return params;
    }

    /**
     * Uses the same 50 dp btn_close lookup as Banner.getDefaultCloseButton, but stores the button
     * in the field and registers this object as its click listener. Without that drawable the
     * field stays null and the banner gets no close button.
     */
    private void createCloseButton3() {
        Drawable closeImageDrawable = null;

        if (activity.getResources() != null) {
            final int id = activity.getResources().getIdentifier("btn_close", "drawable", activity.getPackageName());
            if (id != 0) {
                closeImageDrawable = activity.getResources().getDrawable(id);
            }
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float density = metrics.density;

        int width = (int) (50 * density);
        int height = (int) (50 * density);

        if (closeImageDrawable != null) {
            closeButton = new ImageView(activity);
            closeButton.setAdjustViewBounds(true);
            closeButton.setMaxWidth(width);
            closeButton.setMaxHeight(height);
            closeButton.setImageDrawable(closeImageDrawable);
            closeButton.setClickable(true);
            closeButton.setOnClickListener(this);

            D360Log.debug("(BannerUiContentProvider#createCloseButton()) Close button created");
        }
    }

    /**
     * Needs the banner built by handleBundle. An entry step id, when set, must name an added step,
     * because that step's params are read without a null check.
     */
    private void onCloseButtonClicked() {
        JSONObject params = this.createClosingParams2("closeButtonClicked");

        String entryStepId = banner.getEntryStepId();

        String action = null;
        String value = null;

        if (entryStepId != null) {
            AbstractStep entryStep = banner.getStep(entryStepId);
            HashMap<String, String> stepParams = entryStep.getParams();

            if (stepParams != null) {
                // value is read only when action is present; action names that are not AssetAction
                // constants are logged and run nothing.
                if (stepParams.containsKey("action")) {
                    action = stepParams.get("action");

                    if (stepParams.containsKey("value")) {
                        value = stepParams.get("value");
                    }
                }
            }

            AssetAction assetAction = null;

            if (action != null) {
                try {
                    assetAction = AssetAction.valueOf(action);
                } catch (IllegalArgumentException e) {
                    D360Log.error("(BannerUiContentProvider#onCLickCloseButton()) Can't use " + action + " with AssetAction enum. Message: " + e.getMessage());
                }
            }

            if (assetAction != null) {
                switch (assetAction) {
                    case openDeeplink:
                        try {
                            params.put("deeplink", value);
                        } catch (JSONException e) {
                            D360Log.error("(BannerUiContentProvider#onCLickCloseButton()) Can't handle JSON. Message: " + e.getMessage());
                        }
                        this.openDeeplink(value);
                        break;
                    case openUrl:
                        try {
                            params.put("url", value);
                        } catch (JSONException e) {
                            D360Log.error("(BannerUiContentProvider#onCLickCloseButton()) Can't handle JSON. Message: " + e.getMessage());
                        }
                        this.openUrl(value);
                        break;
                    // stepParams is non-null here because action was read from it.
                    case nextCampaignStep:
                        this.trackCloseEvent("close", stepParams, banner.getCampaignContext());
                        break;
                    default:
                        break;
                }
            }
        }

        // Banner.handleClosedEvent sees reason closeButtonClicked and also tracks
        // bnr_BannerCloseButtonClicked. It clears shown, so a later CLOSED, such as the one
        // cleanup sends, is ignored.
        banner.notifyEvent(Banner.Event.CLOSED, params);

        deleteBannerModel();

        activity.finish();
    }

    /**
     * bundle is the saved instance state and is null on a first start. A missing placement or
     * provider, or no model for the placement, finishes the activity at once.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        String placement = intent.getStringExtra("bannerPlacement");
        String provider = intent.getStringExtra("bannerProvider");

        boolean wasAlreadyOpened = false;
        if (bundle != null) {
            wasAlreadyOpened = bundle.getBoolean("bannerWasAlreadyOpened");
        }

        if (placement == null || provider == null) {
            activity.finish();
            return;
        }

        this.placement = placement;
        this.provider = provider;

        layout = (RelativeLayout) activity.findViewById(R.id.bannerLayout);

        createCloseButton3();

        // Fetch banner model
        model = BannerDataSource.getInstance().findByPlacement(placement);

        if (model != null) {
            // Apply activity orientation
            applyActivityOrientation2(model);

            ExecutionContext executionContext = new ExecutionContext(activity, layout);

            Banner banner = Helper.createProvider(model, null).buildBanner();

            this.banner = banner;
            banner.setEvents(D360Events.getInstance());
            banner.setExecutionContext(executionContext);
            banner.setStarted(true);
            banner.setCloseButton(closeButton);

            // After recreation the banner is marked shown, so Banner.handleOpenedEvent skips a
            // duplicate OPENED report.
            if (wasAlreadyOpened) {
                banner.setShown(true);
            }

            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setContext(executionContext);
            dispatcher.setBanner(banner);

            dispatcher.dispatch();
        } else {
            activity.finish();
        }
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return null;
    }

    /**
     * Checks the extras of the Intent captured in the constructor and returns true only when both
     * bannerPlacement and bannerProvider are set.
     */
    @Override
    public boolean canHandleIntent(Intent intent) {
        String placement = this.intent.getStringExtra("bannerPlacement");
        String provider = this.intent.getStringExtra("bannerProvider");

        if (placement == null || provider == null) {
            return false;
        }

        return true;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return null;
    }

    /**
     * Saves state for recreation: the already-opened flag that handleBundle reads back, plus
     * placement and provider.
     */
    @Override
    public Bundle transformBundle(Bundle bundle) {
        bundle.putBoolean("bannerWasAlreadyOpened", true);
        bundle.putString("bannerPlacement", placement);
        bundle.putString("bannerProvider", provider);

        return bundle;
    }

    private void deleteBannerModel() {
        if (model != null) {
            BannerDataSource.getInstance().delete(model);
        }
    }

    /**
     * Reports CLOSED with reason onFocusLost, which Banner ignores unless the banner is still
     * shown and not closed. The stored model is deleted even when no banner was built.
     */
    @Override
    public void cleanup() {
        JSONObject params = createClosingParams2("onFocusLost");
        if (banner != null) {
            banner.notifyEvent(Banner.Event.CLOSED, params);
        }
        deleteBannerModel();
    }

    /**
     * Only clicks on the close button created here are handled.
     */
    @Override
    public void onClick(View v) {
        if (v == this.closeButton) {
            this.onCloseButtonClicked();
        }
    }

    /**
     * Observer callback that finishes the activity once the banner's closed flag is set;
     * setClosed(true) triggers it, for example on NOT_SHOWN.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (banner != null) {
            if (banner.isClosed()) {
                activity.finish();
            }
        }
    }
}
