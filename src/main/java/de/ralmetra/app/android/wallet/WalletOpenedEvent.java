/*
 * Analytics event carrying no parameters; WalletActivity posts it on each resume, and its name
 * comes from FirebaseEventNames for this instance.
 */
package de.ralmetra.app.android.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

/**
 * Posted when the wallet is opened.
 */
public class WalletOpenedEvent implements FirebaseEvent {

    @NonNull
    @Override
    public Bundle getParams() {
        // A new empty Bundle on each call, so changes made by one caller don't reach the next.
        return new Bundle();
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
