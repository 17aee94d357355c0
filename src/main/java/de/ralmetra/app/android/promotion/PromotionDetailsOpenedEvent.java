/*
 * Analytics event for an opened promotion detail screen, carrying the EAN as its only parameter;
 * its name comes from the shared event name lookup.
 */
package de.ralmetra.app.android.promotion;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;

public class PromotionDetailsOpenedEvent implements FirebaseEvent {
    private final String ean;

    public PromotionDetailsOpenedEvent(@NonNull final String ean) {
        this.ean = ean;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        final Bundle bundle = new Bundle();
        bundle.putString("ean", ean);
        return bundle;
    }

    @Override
    public String getName() {
        return de.ralmetra.app.android.core.firebase.FirebaseEventNames.getName(this);
    }
}
