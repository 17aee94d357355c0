/*
 * Describes a move from one screen to another as a FirebaseEvent: both screens are required and
 * set once, and getParams reports them under "from" and "to" by each screen's name().
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;
import de.ralmetra.app.android.core.firebase.ScreenName;

public class TabChangedEvent implements FirebaseEvent {

    private final ScreenName fromScreen;
    private final ScreenName toScreen;

    TabChangedEvent(@NonNull final ScreenName fromScreen, @NonNull final ScreenName toScreen) {
        this.fromScreen = fromScreen;
        this.toScreen = toScreen;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        // A new Bundle is built on every call, so a caller changing one result never affects the
        // event or later calls.
        final Bundle bundle = new Bundle();
        bundle.putString("from", fromScreen.name());
        bundle.putString("to", toScreen.name());
        return bundle;
    }

    public ScreenName getToScreen() {
        return toScreen;
    }

    @Override
    public String getName() {
        // The name is looked up from this instance rather than stored in the event.
        return FirebaseEventNames.getName(this);
    }
}
