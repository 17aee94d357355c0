/*
 * Kotlin one-argument callback that turns the tracking console on or off to match the switch's
 * checked state.
 */
package de.ralmetra.app.android.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackingConsoleToggleListener implements Function1<Boolean, Unit> {

    public final SettingsActivity activity;

    public TrackingConsoleToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean toggledState) {
        // Reads the activity's injected console on each call, so it must run only after injection
        // has set that field.
        activity.trackingConsole.setEnabled(toggledState);
        return Unit.INSTANCE;
    }
}
