/*
 * Tracks the overlay activity's life cycle as TERMINATED, STARTING or DISPLAYING, so that a new
 * overlay activity starts only from TERMINATED. startOverlayActivity moves to STARTING and
 * launches D360UiOperationsActivity, and later changes come in through setState. A terminate
 * request made during STARTING is remembered and carried out once DISPLAYING is reached. A failed
 * start goes back to TERMINATED so the next overlay can start.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.activities.D360UiOperationsActivity;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

public class OverlayActivityState {

    public enum State {TERMINATED, STARTING, DISPLAYING}

    private State state = State.TERMINATED;
    /**
     * Set when termination is requested during STARTING, and acted on by setState once DISPLAYING
     * is reached.
     */
    private boolean terminatePending = false;

    private boolean active = false;

    public State getState() {
        return state;
    }

    public synchronized void setState(State state) {
        D360Log.debug("(OverlayActivityState#setState()) " + state);
        this.state = state;

        // Terminate pending
        if (state == State.DISPLAYING && terminatePending == true) {
            terminateOverlayActivity();
        }

        // The active flag follows TERMINATED and STARTING, while DISPLAYING leaves it as it was.
        // setActive can also change it directly.
        if (state == State.TERMINATED) active = false;
        if (state == State.STARTING) active = true;
    }

    public synchronized void startOverlayActivity(String performAction, long overlayId) {
        D360Log.debug("(OverlayActivityState#startOverlayActivity()) " + performAction + " id: " + overlayId);

        // The start is refused while another overlay is starting or shown, or when the application
        // state service reports the app as not visible.
        if (state != State.TERMINATED || !D360SdkCore.getApplicationStateService2().isVisible()) {
            return;
        }

        setState(State.STARTING);
        terminatePending = false;

        Context context = D360SdkCore.getApplicationContext2();
        Intent i = new Intent(context, D360UiOperationsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (performAction != null) {
            i.putExtra("performAction", performAction);
        }

        // 0 means no overlay id
        if (0L != overlayId) {
            i.putExtra("overlayId", overlayId);
        }

        context.startActivity(i);
    }

    /** An overlay that failed to prepare frees the start it held, so the next one can start. */
    public synchronized void onOverlayFailed() {
        // In any state other than STARTING, the call does nothing.
        if (state == State.STARTING) {
            terminatePending = false;
            setState(State.TERMINATED);
        }
    }

    public void setActive (boolean state) {
        active = state;
    }

    public boolean isActive () {
        return active;
    }

    public synchronized void terminateOverlayActivity() {
        D360Log.debug("(OverlayActivityState#terminateOverlayActivity()) on state " + state);
        switch (state) {
            case TERMINATED:
                break;
            case STARTING:
                // The activity cannot close yet, so the request waits until setState receives
                // DISPLAYING.
                terminatePending = true;
                break;
            case DISPLAYING:
                // ask the displayed activity to close itself
                Intent closeIntent = new Intent();
                closeIntent.addCategory("de.d360.android.sdk.v2.activities.SDK_UI_OPERATION");
                closeIntent.setAction("de.d360.android.sdk.v2.activities.CLOSE_ACTIVITY");
                D360SdkCore.getApplicationContext2().sendBroadcast(closeIntent);
                break;
        }

        D360Log.debug("(OverlayActivityState#terminateOverlayActivity()) needTerminate " + terminatePending);
    }
}
