/*
 * Holds one banner's configuration and runtime state, and turns lifecycle events into outside
 * notifications. Callers fill it through setters and addStep, then report each event through
 * notifyEvent. notifyEvent merges the campaign context and bannerId into the params and picks a
 * handler by Event value. Each handler adds provider and placement, sends a local broadcast
 * carrying the params as JSON text, calls the registered callback with null, updates the shared
 * ExecutionState and hands the event to D360Events for tracking. The shown and closed flags gate
 * the opened and closed handlers so each is reported once per showing, and setClosed(true) wakes
 * registered observers.
 */
package de.d360.android.sdk.v2.banner;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.banner.campaign.ExecutionContext;
import de.d360.android.sdk.v2.banner.campaign.ExecutionState;
import de.d360.android.sdk.v2.banner.step.AbstractStep;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class Banner extends Observable {
    private String provider;
    private String placement;
    /**
     * Steps keyed by their name, so looking up the entry or current step is a map lookup by id.
     */
    private HashMap<String, AbstractStep> steps = new HashMap<String, AbstractStep>();
    private String entryStepId = null;
    private String currentStepId;
    private JSONObject extraParams;
    private JSONObject campaignContext = null;
    private String bannerId = null;
    /**
     * Counts calls to addStep, not distinct names, so it can exceed the map size.
     */
    private int stepsAdded = 0;
    private BannerCallbackInterface callback = null;
    private ImageView closeButton = null;
    private boolean started = false;
    /**
     * Updated by every handler, passed with every tracked event, and read by hasFailed.
     */
    private ExecutionState executionState = new ExecutionState();
    private boolean replaced = false;
    private ExecutionContext executionContext = null;
    private D360Events events = null;

    /**
     * True from the first OPENED until a CLOSED; it blocks duplicate OPENED reports and gates
     * CLOSED.
     */
    private boolean shown = false;
    private boolean dismissable = false;
    private boolean closed = false;

    public Banner() {
    }

    /**
     * Builds a close button from the app's drawable named btn_close, or returns null when the
     * resources or that drawable are missing. Size is capped at 50 density-independent pixels: at
     * density 2.0 both limits become 100 px, and the int cast truncates, so 1.33 gives 66. No
     * click listener is attached, so the caller must wire clicks.
     */
    public ImageView getDefaultCloseButton(ExecutionContext executionContext) {
        Drawable closeImageDrawable = null;
        Resources res = executionContext.getActivity().getResources();
        if (res != null) {
            int id = res.getIdentifier("btn_close", "drawable", executionContext.getActivity().getPackageName());
            if (id != 0) {
                closeImageDrawable = res.getDrawable(id);
            }
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        executionContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float density = metrics.density;

        int width = (int) (50 * density);
        int height = (int) (50 * density);

        ImageView closeButton = null;
        if (closeImageDrawable != null) {
            closeButton = new ImageView(executionContext.getActivity());
            closeButton.setAdjustViewBounds(true);
            closeButton.setMaxWidth(width);
            closeButton.setMaxHeight(height);
            closeButton.setImageDrawable(closeImageDrawable);
            closeButton.bringToFront();
            closeButton.setClickable(true);
            D360Log.debug("(Banner#getDefaultCloseButton()) Close button created");
        }

        return closeButton;
    }

    /**
     * Pins the button to the top-right corner of its RelativeLayout parent. It does nothing for a
     * null button or one without layout params yet, so call it after the button is added to a
     * layout. Params of another LayoutParams class make the cast throw ClassCastException.
     */
    public void applyCloseButtonLayout(ImageView closeButton) {
        if (closeButton != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                closeButton.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sends the event through LocalBroadcastManager, so only receivers in this app process see it;
     * BannerBroadcastReceiver parses the actionParams extra back into JSON. Without an execution
     * context or activity the event is dropped silently, while the calling handler still runs its
     * callback and tracking steps.
     */
    private void broadcastAction(String action, @Nullable JSONObject params) {
        // check if execution context is available
        if (this.getExecutionContext() == null || this.getExecutionContext().getActivity() == null)
            return;

        Intent intent = new Intent(action);
        if (params != null) {
            intent.putExtra("actionParams", params.toString());
        }

        LocalBroadcastManager.getInstance(this.getExecutionContext().getActivity()).sendBroadcast(intent);
    }

    /**
     * Copies the keys of context1, then those of context2, into a new object, so on a shared key
     * the second wins: params {"a":1} with campaign context {"a":2} give {"a":2}. Neither input is
     * modified.
     */
    private JSONObject combineCampaignContext(JSONObject context1, JSONObject context2) {
        JSONObject combinedContext = new JSONObject();

        Iterator<String> keys = context1.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                combinedContext.put(key, context1.get(key));
            } catch (JSONException e) {
                D360Log.error("(Banner#combineCampaignContext()) Can't handle JSON Object. Message: " + e.getMessage());
            }
        }

        keys = context2.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                combinedContext.put(key, context2.get(key));
            } catch (JSONException e) {
                D360Log.error("(Banner#combineCampaignContext()) Can't handle JSON Object. Message: " + e.getMessage());
            }
        }

        return combinedContext;
    }

    /**
     * Returns early when already shown, so a second OPENED, such as after the activity is
     * recreated with shown restored, is neither broadcast nor tracked. The callback gets null
     * rather than the params.
     */
    private void handleOpenedEvent(JSONObject params) {
        if (isShown())
            return;

        setShown(true);

        JSONObject eventParams = eventParamsDecorator(params);

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerOpened", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onOpened(null);
        }

        this.executionState.setOpened(true);

        this.trackEvent("bnr_BannerOpened", false, eventParams);
    }

    private void trackEvent(String eventName, boolean calledImplicit, @Nullable JSONObject eventParams) {
        if (getEvents() != null) {
            getEvents().bannerEvent(eventName, executionState, calledImplicit, eventParams);
        }
    }

    /**
     * Reports only when the banner is shown and not yet closed, and always clears shown
     * afterwards, so a second CLOSED for the same showing is ignored. It sets the ExecutionState's
     * closed flag but not this Banner's closed field, so observers are not notified here.
     */
    private void handleClosedEvent(JSONObject params) {
        if (!isClosed() && isShown()) {
            JSONObject eventParams = eventParamsDecorator(params);

            this.broadcastAction("de.d360.android.sdk.v2.banner.BannerClosed", eventParams);

            if (this.getCallback() != null) {
                this.getCallback().onClosed(null);
            }

            this.executionState.setClosed(true);

            this.trackEvent("bnr_BannerClosed", false, eventParams);

            // A reason of closeButtonClicked adds a second tracked event on top of
            // bnr_BannerClosed; any other reason tracks only bnr_BannerClosed.
            if (eventParams != null && eventParams.has("reason")) {
                String reason = null;
                try {
                    reason = eventParams.getString("reason");
                } catch (JSONException e) {
                    D360Log.error("(Banner#handleBannerClosedEvent()) Invalid JSON. Message: " + e.getMessage());
                }

                if (reason != null && reason.equals("closeButtonClicked")) {
                    this.trackEvent("bnr_BannerCloseButtonClicked", false, eventParams);
                }
            }
        }

        if (isShown()) {
            setShown(false);
        }
    }

    private void handleDownloadedEvent(JSONObject params) {
        JSONObject eventParams = eventParamsDecorator(params);

        // check if state has loading time stored
        long loadingTime = executionState.getHtmlLoadingTime();
        if (loadingTime > 0) {
            try {
                eventParams.put("htmlLoadingTimeMilliseconds", loadingTime);
            } catch (JSONException e) {
                D360Log.error("(Banner#handleBannerOpenedEvent()) Invalid JSON. Message: " + e.getMessage());
            }
        }

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerDownloaded", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onDownloaded(null);
        }

        this.executionState.setDownloaded(true);

        this.trackEvent("bnr_BannerDownloaded", true, eventParams);
    }

    /**
     * Adds provider and placement to the given object in place, creating one when params is null,
     * and returns it. JSONObject.put with a null value removes the key, so an unset provider or
     * placement leaves no such key.
     */
    private JSONObject eventParamsDecorator(JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }

        try {
            params.put("provider", this.getProvider());
            params.put("placement", this.getPlacement());
        } catch (JSONException e) {
            D360Log.error("(Banner#eventParamsDecorator()) Invalid JSON. Message: " + e.getMessage());
        }

        return params;
    }

    /**
     * Marks the execution as failed, which hasFailed then reports; this Banner's closed flag is
     * left unchanged.
     */
    private void handleNotDownloadedEvent(JSONObject params) {
        JSONObject eventParams = eventParamsDecorator(params);

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerNotDownloaded", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onNotDownloaded(null);
        }

        this.executionState.setFailed(true);

        this.trackEvent("bnr_BannerNotDownloaded", true, eventParams);
    }

    /**
     * Unlike NOT_DOWNLOADED, this also calls setClosed(true), which notifies observers before the
     * failure is recorded and tracked.
     */
    private void handleNotShownEvent(JSONObject params) {
        JSONObject eventParams = eventParamsDecorator(params);

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerNotShown", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onNotShown(null);
        }

        this.setClosed(true);

        this.executionState.setFailed(true);

        this.trackEvent("bnr_BannerNotShown", true, eventParams);
    }

    private void handleLeftApplicationEvent(JSONObject params) {
        JSONObject eventParams = eventParamsDecorator(params);

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerLeftApplication", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onLeftApplication(null);
        }

        executionState.setLeftApplication(true);

        this.trackEvent("bnr_BannerClickedOut", false, eventParams);
    }

    private void handleClickedEvent(JSONObject params) {
        JSONObject eventParams = eventParamsDecorator(params);

        this.broadcastAction("de.d360.android.sdk.v2.banner.BannerClicked", eventParams);

        if (this.getCallback() != null) {
            this.getCallback().onClicked(null);
        }

        executionState.setClicked(true);

        this.trackEvent("bnr_BannerClicked", false, eventParams);
    }

    public String getEntryStepId() {
        return entryStepId;
    }

    public void setEntryStepId(String entryStepId) {
        this.entryStepId = entryStepId;
    }

    public ImageView getCloseButton() {
        return this.closeButton;
    }

    public void setCloseButton(ImageView view) {
        this.closeButton = view;
    }

    public void setEvents(D360Events events) {
        this.events = events;
    }

    public D360Events getEvents() {
        return events;
    }

    /**
     * Entry point for all seven Event values; a null params becomes an empty object. With a
     * campaign context, the params are replaced by a merged copy in which campaign keys win;
     * without one, the caller's object itself is modified. bannerId is added last, so it overrides
     * any bannerId from either source.
     */
    public void notifyEvent(Banner.Event eventType, @Nullable JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }

        // extend params if campaign context is available
        if (this.getCampaignContext() != null) {
            params = this.combineCampaignContext(params, this.getCampaignContext());
        }

        // extend params if bannerId is available
        if (this.getBannerId() != null) {
            try {
                params.put("bannerId", this.getBannerId());
            } catch (JSONException e) {
                D360Log.error("(Banner#notifyEvent()) Can't handle JSONObject. Message: " + e.getMessage());
            }
        }

        switch (eventType) {
            case DOWNLOADED:
                this.handleDownloadedEvent(params);
                break;
            case NOT_DOWNLOADED:
                this.handleNotDownloadedEvent(params);
                break;
            case NOT_SHOWN:
                this.handleNotShownEvent(params);
                break;
            case OPENED:
                this.handleOpenedEvent(params);
                break;
            case CLOSED:
                this.handleClosedEvent(params);
                break;
            case CLICKED:
                this.handleClickedEvent(params);
                break;
            case LEFT_APPLICATION:
                this.handleLeftApplicationEvent(params);
                break;
        }
    }

    public void setCallback(BannerCallbackInterface callback) {
        this.callback = callback;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    /**
     * Sets the step's back reference and stores the step under its name. A second step with the
     * same name replaces the first in the map but still increments stepsAdded: after two steps
     * with one name, hasSteps is true and getStepCount returns 1.
     */
    public void addStep(AbstractStep step) {
        // bind back reference to banner
        step.setBanner(this);

        steps.put(step.getName(), step);

        stepsAdded++;
    }

    public AbstractStep getCurrentStep() {
        return getStep(getCurrentStepId());
    }

    /**
     * Returns null for a name that no added step has; getCurrentStep passes that null on.
     */
    public AbstractStep getStep(String stepName) {
        return (steps.containsKey(stepName)) ? steps.get(stepName) : null;
    }

    public BannerCallbackInterface getCallback() {
        return this.callback;
    }

    public ExecutionContext getExecutionContext() {
        return this.executionContext;
    }

    public boolean hasSteps() {
        return this.stepsAdded > 0;
    }

    public void setCampaignContext(JSONObject context) {
        campaignContext = context;
    }

    public JSONObject getCampaignContext() {
        return campaignContext;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public boolean hasExtraParams() {
        return extraParams != null;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(JSONObject params) {
        extraParams = params;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Only a true value marks the Observable changed and calls notifyObservers; setting false just
     * stores the flag.
     */
    public void setClosed(boolean closed) {
        this.closed = closed;

        if (closed) {
            setChanged();
            notifyObservers();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Whether another banner takes this one's place when its view closes. */
    public void setReplaced(boolean replaced) {
        this.replaced = replaced;
    }

    public boolean isReplaced() {
        return replaced;
    }

    /** True once the banner failed to download or to show. */
    public boolean hasFailed() {
        return executionState.isFailed();
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

    public int getStepCount() {
        return steps.size();
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return this.placement;
    }

    public void setCurrentStepId(String stepId) {
        currentStepId = stepId;
    }

    public String getCurrentStepId() {
        return currentStepId;
    }

    public ExecutionState getExecutionState() {
        return executionState;
    }

    public interface ConfigField {
    }

    public interface Provider {
        }

    public static class CrmEvent {
    }

    /**
     * Each value maps to one handler in notifyEvent and to one broadcast action that
     * BannerBroadcastReceiver matches.
     */
    public enum Event {
            DOWNLOADED,
            NOT_SHOWN,
            NOT_DOWNLOADED,
            OPENED,
            CLOSED,
            CLICKED,
            LEFT_APPLICATION
        }
}
