/*
 * Reports that a coupon was seen at a list position. Its name separates campaign or lottery
 * coupons from all others, and its params hold the coupon's EAN, type code, id, truncated title
 * and position.
 */
package de.ralmetra.app.android.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.TrackingUtils;

public class CouponSeenTrackingEvent implements FirebaseEvent {
    private CouponDisplayModel coupon;
    private int position;

    public CouponSeenTrackingEvent(CouponDisplayModel coupon, int position) {
        this.coupon = coupon;
        this.position = position;
    }

    @NonNull
    @Override
    public String getName() {
        if (TrackingUtils.isCampaignOrLottery(coupon)) {
            return "CampaignSeen";
        } else {
            return "CouponSeen";
        }
    }

    @NonNull
    @Override
    public Bundle getParams() {
        Bundle bundle = new Bundle();
        bundle.putString("ean", coupon.getEan());
        // The type is sent as its numeric code from CouponType.getCode, not as the enum name.
        bundle.putInt("type", coupon.getCouponType().getCode());
        bundle.putString("id", coupon.getCouponId());
        bundle.putString("name", TrackingUtils.truncateName(coupon.getTitle()));
        bundle.putInt("position", position);
        return bundle;
    }
}
