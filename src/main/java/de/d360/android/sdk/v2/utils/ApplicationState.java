package de.d360.android.sdk.v2.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import de.d360.android.sdk.v2.core.D360SdkCore;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tracks whether the app is in the foreground. Visibility changes are delayed by one second, so
 * that a switch from one activity to the next does not report HIDDEN and then VISIBLE.
 */
public class ApplicationState {


    /**
     * A no-argument Handler binds to the Looper of the thread that creates the instance, which is
     * the thread that first calls getInstance. That thread needs a Looper, or the constructor
     * throws.
     */
    private Handler handler = new Handler();

    private ApplicationState.State previousState = ApplicationState.State.DESTROYED;
    private ApplicationState.State currentState = ApplicationState.State.DESTROYED;
    /**
     * A null value means no delayed change is waiting to be applied. setScreenLocked sets it to
     * null.
     */
    ApplicationState.State pendingState = null;

    boolean screenLocked = false;

    /**
     * Flag indicating if tracking or reporting is enabled. By default will be false.
     */
    private boolean reportingEnabled = false;

    private boolean unusedFlag = false;

    /**
     * Hash codes of the started {@link Activity Activities}.
     * An activity is added when it becomes visible, and removed when it is not visible anymore
     */
    private Set<Integer> resumedActivities = new HashSet<Integer>();

    private Set<Integer> exemptActivities = new HashSet<Integer>();

    final ReentrantLock stateLock = new ReentrantLock();

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static final ApplicationState instance = new ApplicationState();

        private InstanceHolder() {
        }
    }

    public static ApplicationState getInstance() {
        return InstanceHolder.instance;
    }

    ApplicationState() {
        // Prevent instantiation, but allow subclassing
    }

    /**
     * Schedules a delayed application state change. A newer request replaces the pending one.
     *
     * @param value New value for application state
     */
    private synchronized void scheduleState(final ApplicationState.State value) {
        stateLock.lock();
        try {
            // Whenever there is some activity canceling earlier set state change request
            handler.removeMessages(0); // remove state change request
            pendingState = value;
            long delayTime = 1000;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stateLock.lock();
                    try {
                        // Checked again under the lock, because setScreenLocked may clear the
                        // pending state after the runnable was posted.
                        if (pendingState != null) {
                            D360Log.debug("(ApplicationState#delayedUpdateState()) Delayed app state change to value: " + pendingState + ", with delay time: " + 1000);
                            applyState(pendingState);
                        }
                    } finally {
                        stateLock.unlock();
                    }
                }
            }, delayTime);
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * Update application state with new value. If last state was the same, current value will be ignored
     *
     * @param newState New value for application state
     */
    private void applyState(final ApplicationState.State newState) {
        // Repeating the current state has no effect, so each callback fires once per transition.
        // previousState keeps the last state that differed.
        if (newState != currentState) { // Do not allow duplicated states
            previousState = currentState;
            currentState = newState;
            switch (currentState) {
                case VISIBLE:
                    D360SdkCore.onApplicationOpened2();
                    break;
                case HIDDEN:
                    D360SdkCore.onApplicationClosed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Activities are keyed by hashCode, so starting the same activity twice does not grow the set.
     * Only the step from 0 to 1 entries schedules VISIBLE.
     */
    public void onActivityStarted(final Activity activity) {
        if (activity != null) {
            resumedActivities.add(activity.hashCode()); // increase activities counter by tracking them in set
            // Only the first started activity makes the application visible
            if (1 == resumedActivities.size()) {
                scheduleState(ApplicationState.State.VISIBLE);
            }
        }
    }

    /**
     * Only one exempt activity is kept at a time, and marking a new one replaces the earlier one.
     * While the exempt set is non-empty, stopping every activity does not schedule HIDDEN.
     */
    public void updateExemptActivity(final Activity activity, final boolean isExempt) {
        if (activity != null) {
            if (isExempt) {
                exemptActivities.clear();
                exemptActivities.add(activity.hashCode()); // increase activities counter by tracking them in set
            } else {
                exemptActivities.remove(activity.hashCode());

                // If the activity is the last one, we will delay sending the hidden state
                if (resumedActivities.isEmpty() && exemptActivities.isEmpty()) {
                    scheduleState(ApplicationState.State.HIDDEN);
                }
            }
        }
    }

    /**
     * Register screen lock state
     *
     * @param newState Current screen state : {@code true} if screen is locked, {@code false} otherwise
     */
    public void setScreenLocked(final boolean newState) {

        stateLock.lock();
        try {
            screenLocked = newState;
            D360Log.debug("(ApplicationState#setScreenLocked()) Screen lock state: " + newState);
            // Clear pending request when the screen gets locked
            if (newState) {
                // Locking leaves currentState as it is. A pending VISIBLE or HIDDEN is discarded,
                // not applied.
                handler.removeMessages(0); // remove state change request
                pendingState = null;
            }
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * Callback when any tracked activity is stopped.
     * Schedules the hidden state when no tracked activity is left.
     *
     * @param activity activity that was stopped
     */
    public void onActivityStopped(final Activity activity) {
        if (activity != null) {

            resumedActivities.remove(activity.hashCode());


            // HIDDEN is scheduled only when neither a tracked nor an exempt activity remains.
            if (resumedActivities.isEmpty() && exemptActivities.isEmpty()) {
                // State is updated with some delay, to properly filter out state changes caused by activity transitions
                scheduleState(ApplicationState.State.HIDDEN);
            }
        }
    }

    /**
     * The method is used to set correct state of reporting.
     *
     * @param reportingEnabled If {@code true} application transition foreground/background will be reported, if {@code false} no information will be send to server.
     */
    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    /**
     * Used in certain cases to force state update
     */
    public void markVisible() {
        // Applies at once, without the delay and without cancelling anything. A HIDDEN change that
        // is already pending still runs later.
        applyState(ApplicationState.State.VISIBLE);
    }

    public boolean isVisible() {
        return ApplicationState.State.VISIBLE == currentState;
    }

    /**
     * Stays DESTROYED until the first state change is applied.
     */
    public ApplicationState.State getPreviousState() {
        return previousState;
    }

    /**
     * Check is Airplane Mode currently active
     *
     * @return {@code true} if Airplane Mode currently active, {@code false} otherwise
     */
    public boolean isAirplaneModeOn() {
        boolean value = false;
        if (D360SdkCore.getApplicationContext2() != null) {
            // The airplane mode setting lives in Settings.System before API 17 (JELLY_BEAN_MR1)
            // and in Settings.Global from then on. A missing setting reads as 0, which means off.
            // With no context this returns false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                value = Settings.System.getInt(D360SdkCore.getApplicationContext2().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) > 0;
            } else {
                value = Settings.Global.getInt(D360SdkCore.getApplicationContext2().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) > 0;
            }
        }
        D360Log.debug("(ApplicationState#isAirplaneModeOn()) Value: " + value);
        return value;
    }

    /**
     * Check is reporting enabled
     * <p>
     * If it is required to check that reporting is enabled and application in foreground {@link #isVisibleAndReporting()} should be used
     *
     * @return {@code true} if reporting is enabled
     * @see #setReportingEnabled(boolean)
     */
    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    /**
     * Check is application visible and reporting enabled. Just shortcut for calling {@link #isVisible()} and {@link #isReportingEnabled()}
     *
     * @return {@code true} if reporting enabled and app visible
     */
    public boolean isVisibleAndReporting() {
        return isVisible() && isReportingEnabled();
    }

    public enum State {
        DESTROYED,
        HIDDEN,
        VISIBLE
    }
}
