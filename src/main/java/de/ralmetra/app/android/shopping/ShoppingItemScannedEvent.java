/*
 * Analytics event for a scan attempt that records whether it succeeded and which EAN was read; the
 * event name comes from FirebaseEventNames.
 */
package de.ralmetra.app.android.shopping;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class ShoppingItemScannedEvent implements FirebaseEvent {

    private final String ean;
    private final boolean success;

    public ShoppingItemScannedEvent(final boolean success, final String ean) {
        this.success = success;
        this.ean = ean;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        final Bundle params = new Bundle();
        params.putBoolean("success", success);
        // The key is always written, even when the EAN is null, for example after a failed scan.
        params.putString("ean", ean);
        return params;
    }

    @NonNull
    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
