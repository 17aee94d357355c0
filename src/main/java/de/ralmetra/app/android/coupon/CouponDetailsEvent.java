/*
 * Analytics event sent when a coupon's details are shown. getName picks a campaign name when
 * TrackingUtils classes the model as a campaign or lottery, and the coupon name otherwise.
 * getParams sends the id, the EAN and the title shortened by TrackingUtils. Both read the
 * constructor's model on each call.
 */
package de.ralmetra.app.android.coupon;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.TrackingUtils;

public class CouponDetailsEvent implements FirebaseEvent {
    private CouponDisplayModel model;

    public CouponDetailsEvent(CouponDisplayModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public String getName() {
        if (TrackingUtils.isCampaignOrLottery(model)) {
            return "CampaignDetailsSeen";
        }

        return "CouponDetailsSeen";
    }

    @NonNull
    @Override
    public Bundle getParams() {
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getCouponId());
        bundle.putString("ean", model.getEan());
        bundle.putString("name", TrackingUtils.truncateName(model.getTitle()));

        return bundle;
    }
}
