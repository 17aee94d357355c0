package de.d360.android.sdk.v2.sdk.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import de.d360.android.sdk.v2.interfaces.D360DeeplinkCallbackInterface;
import de.d360.android.sdk.v2.sdk.overlay.OverlayQueueState;
import de.d360.android.sdk.v2.utils.D360Log;

/**
 * Handles a deep link object.
 *
 * <b>Details:</b><br/>
 * To be executed, a deep link needs at least a target and a D360 callback.
 * Once the Deeplink object has been instantiated, a D360 callback should be provided via the <code>setCallback</code> method.
 * </p>
 *
 * <p>
 * The standard procedure for executing a deep link consists of the following steps:<br/>
 * <ul>
 * <li>Set the latest intent received via the <code>setIntent</code> method</li>
 * <li>Set up the target parameter via the <code>setTarget</code> method</li>
 * <li>Set up a type that the domain relates to via the <code>setType</code> method</li>
 * <li>Set up the source of origin via the <code>setSource</code> method</li>
 * <li>Set a D360 callback handle via the <code>setCallback</code> method</li>
 * <li>Execute the <code>execute</code> method to process the deep link.</li>
 * </ul>
 * </p>
 *
 */
public class Deeplink {
    private SharedPreferences preferences = null;

    private String source = null;
    private String type = null;
    private String target = null;
    private String dataUrl = null;
    private boolean executed = false;
    private Intent intent = null;

    private OverlayQueueState queueState = null;

    private D360DeeplinkCallbackInterface callback = null;

    /**
     * The preferences file "D360Preferences" is where a pending deep link is read from, under the
     * key "deeplink". queueState may be null, and then the overlay check never cancels a deep
     * link.
     */
    public Deeplink (Context context, OverlayQueueState queueState) {
        preferences = context.getSharedPreferences("D360Preferences", Context.MODE_PRIVATE);
        this.queueState = queueState;
    }

    /**
     * Sets the latest {@link Intent} object.
     *
     * @param intent
     */
    public void setIntent (Intent intent) {
        this.intent = intent;
        // The data URL is read again on every call, so a null intent or one without data leaves it
        // null instead of keeping the earlier value.
        readIntentData();
    }

    /**
     * Sets up a deep link handling callback.
     *
     * @param callback a D360 callback to be set for this Deeplink object.
     */
    public void setCallback (D360DeeplinkCallbackInterface callback) {
        D360Log.info("(Deeplink#setDeeplinkCallback()) Deeplink Callback set. Instance is not null: " + String.valueOf(callback != null));
        this.callback = callback;
    }

    /**
     * Sets up a parameter describing the source of origin of the deeplink.
     *
     * @param source source of origin for this deep link.
     */
    public void setSource (String source) {
        this.source = source;
    }

    /**
     * Gets this deeplink source of origin details
     *
     * @return source of origin for this deep link.
     */
    public String getSource () {
        return source;
    }

    /**
     * Sets up the type of domain the deep link relates to.
     *
     * @param type type of domain this deeplink relates to.
     */
    public void setType (String type) {
        this.type = type;
    }

    /**
     * Gets this deeplink type.
     *
     * @return type of the deeplink.
     *
     */
    public String getType () {
        return type;
    }

    /**
     * Sets up the deep link target parameter.
     *
     * @param target target parameter of this deeplink.
     */
    public void setTarget (String target) {
        this.target = target;
    }

    /**
     * Returns the deeplink object target parameter.
     *
     * @return target target parameter of this deeplink
     */
    public String getTarget () {
        return target;
    }

    public void setDataUrl (String url) {
        dataUrl = url;
    }

    /**
     *
     * @return true if this Deeplink has been executed, false otherwise
     */
    public boolean isExecuted() {
        return executed;
    }

    /**
     *
     * @return the data URL if provided via the {@link #setIntent(Intent)}, otherwise null
     */
    public String getDataUrl() {
        return dataUrl;
    }
    /**
     * Executes the deeplink: the target parameter is handed to the D360 callback.
     *
     * A deep link stored in the preferences takes the place of the current target. If an overlay is waiting to be
     * displayed and the source is not <i>overlay</i>, the deeplink is reset instead of executed.
     * For the deep link to be executed, the target parameter and the callback must be set.
     * A deeplink that has already been executed is not executed again until it is reset.
     * </p>
     */
    public void execute() {
        // executed is set only after the callback has run, and only reset() clears it.
        if(isExecuted()) {
            D360Log.info("(Deeplink#execute()) Deeplink was already executed. Aborting execution. Executed deeplink was: " + this.toString());
            return;
        }

        // The order matters here. A restored deep link gets the source "notification", so it must
        // be in place before the overlay check, which can still cancel it.
        restoreFromPreferences();
        cancelIfOverlayPending();

        // The target is null here when none was set or when the overlay check has just reset the
        // object.
        if (getTarget() != null) {
            executeCallback();
        } else {
            D360Log.info("(Deeplink#execute()) " + "No deeplink to execute");
        }
    }

    /**
     *
     * @return String representation of this object (used for debug/logging)
     */
    @Override
    public String toString() {
        return "Deeplink object: Target: [" + getTarget() + "], Source: [" + getSource() + "], Type: [" + getType()
                + "], Is Executed: [" + String.valueOf(isExecuted()) + "]";
    }

    /**
     * A stored deep link replaces any target set by the caller. It is used only once: the entry is
     * removed from the preferences before the target is taken over.
     */
    private void restoreFromPreferences () {
        String target = null;
        if (preferences.contains("deeplink")) {
            target = preferences.getString("deeplink", null);
        }

        if (target != null) {
            // remove entry from preference
            preferences.edit().remove("deeplink").apply();

            setTarget(target);
            setType("internal");
            setSource("notification");
        }
    }

    private void readIntentData() {
        setDataUrl(null);
        if (intent == null) { return; }

        if (intent.getDataString() != null) {
            setDataUrl(intent.getDataString());
        }
    }

    /**
     * The deep link is cancelled only if an overlay file for "triggerFromNotification" or
     * "nextStart" exists on disk and the source is set and is not "overlay". A null source or a
     * null queueState never cancels.
     */
    private void cancelIfOverlayPending() {
        if ((queueState != null && (queueState.hasDownloadedFile("triggerFromNotification") || queueState.hasDownloadedFile("nextStart"))) && getSource() != null && !getSource().equals("overlay"))
            {
                D360Log.info("(Deeplink#checkIfOverlayShouldBeDisplayed()) Assuming that there is overlay to be displayed. Cancelling the deeplink! Deeplink object cancelled: " + this.toString());
                reset();
            }
    }

    /**
     * Without a callback, executed stays false. A later execute() after setCallback can then still
     * run the same target, even though its preferences entry is already gone.
     */
    private void executeCallback() {
        if(callback != null) {
            D360Log.info("(Deeplink#doExecute()) Will execute the deeplink: " + this.toString());
            callback.onDeeplink(getTarget());
            executed = true;
        } else {
            D360Log.info("(Deeplink#doExecute()) " + "Deeplink not executed. Deeplink callback is null");
        }

    }

    /**
     * All deep link fields and the executed flag are cleared so the object can take the next deep
     * link. The intent and the preferences are left untouched.
     */
    public void reset () {
        if (getTarget() != null) {
            D360Log.info("(Deeplink#reset()) Deeplink to be erased: " + this.toString());
        }

        // reset all variables
        setTarget(null);
        setSource(null);
        setType(null);
        setDataUrl(null);

        this.executed = false;
    }
}
