/*
 * Analytics event for resetting the coupon filter; it sends no parameters, and FirebaseEventNames
 * supplies its name from this event.
 */
package de.ralmetra.app.android.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class CouponFilterResetEvent implements FirebaseEvent {
    @NonNull
    @Override
    public Bundle getParams() {
        return new Bundle();
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
