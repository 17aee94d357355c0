/*
 * Analytics event for activating a coupon, named CampaignActivated for campaign or lottery coupons
 * and CouponActivated otherwise.
 */
package de.ralmetra.app.android.core.event;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.TrackingUtils;
import de.ralmetra.app.android.coupon.CouponDisplayModel;

public class ActivateCouponEvent implements FirebaseEvent {

    private CouponDisplayModel coupon;

    public ActivateCouponEvent(CouponDisplayModel coupon) {
        this.coupon = coupon;
    }

    @NonNull
    @Override
    public String getName() {
        return TrackingUtils.isCampaignOrLottery(coupon) ? "CampaignActivated" : "CouponActivated";
    }

    @NonNull
    @Override
    public Bundle getParams() {
        // Builds a new bundle on each call holding the EAN, the numeric type code, the coupon id
        // and the title cut to at most 100 characters.
        Bundle params = new Bundle();

        params.putString("ean", coupon.getEan());
        params.putInt("type", coupon.getCouponType().getCode());
        params.putString("id", coupon.getCouponId());
        params.putString("name", TrackingUtils.truncateName(coupon.getTitle()));

        return params;
    }

}
