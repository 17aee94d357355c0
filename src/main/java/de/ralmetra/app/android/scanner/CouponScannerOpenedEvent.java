/*
 * Analytics event that ScannerActivity posts when it opens in coupon mode. It carries a fresh
 * empty parameter bundle and gets its name from FirebaseEventNames, looked up by this instance.
 */
package de.ralmetra.app.android.scanner;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;

public class CouponScannerOpenedEvent implements FirebaseEvent {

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
