package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;

/**
 * Carries no parameters; the event name alone is the signal.
 */
public class ShoppingListClearedEvent implements FirebaseEvent {

    @NonNull
    @Override
    public Bundle getParams() {
        return new Bundle();
    }
}
