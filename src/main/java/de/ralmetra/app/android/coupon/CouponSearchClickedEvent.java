package de.ralmetra.app.android.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

/**
 * Tracking event with no parameters; its name comes from FirebaseEventNames.getName.
 */
public class CouponSearchClickedEvent implements FirebaseEvent {
    @NonNull
    @Override
    public Bundle getParams() {
        // no params needed for this tracking event
        return new Bundle();
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
