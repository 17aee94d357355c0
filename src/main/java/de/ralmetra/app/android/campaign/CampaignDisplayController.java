/*
 * Turns stored Coupon records into display models for campaign lists. isVisibleNow first filters
 * each coupon, keeping it only if its showFrom lies before the current time. toDisplayModel then
 * fills the shared coupon fields through CouponsDisplayController and adds the redemption counters
 * and the redeemable flag. getBabyworldDisplayModels follows the same path but keeps only coupons
 * whose type code and resulting model both mark them as Babyworld campaigns.
 */
package de.ralmetra.app.android.campaign;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CampaignDisplayController {

    CampaignDisplayController() {
    }

    /**
     * The shared coupon fields are filled first, and the setters after that add the campaign-only
     * values. Redeemable is computed from the coupon's raw values, not from values read back from
     * the model.
     */
    static CampaignDisplayModel toDisplayModel(@NonNull Coupon coupon) {
        final CampaignDisplayModel campaignDisplayModel = new CampaignDisplayModel();
        new CouponsDisplayController().fillDisplayModel(campaignDisplayModel, coupon);
        campaignDisplayModel.setRedemptions(coupon.getRedemptions());
        campaignDisplayModel.setMaxRedemptions(coupon.getMaxRedemptions());
        campaignDisplayModel.setBonusCouponDescription(coupon.getBonusCouponDescription());
        campaignDisplayModel.updateRedeemable(coupon.getInWallet(), coupon.getRedemptions(), coupon.getMaxRedemptions());
        // Plain difference with no clamping: 10 max and 3 redeemed gives 7, while 3 max and 5
        // redeemed gives -2.
        campaignDisplayModel.setRemainingRedemptions(coupon.getMaxRedemptions() - coupon.getRedemptions());
        return campaignDisplayModel;
    }

    @NonNull
    public static List<CouponDisplayModel> toDisplayModels(List<Coupon> coupons) {
        ArrayList<CouponDisplayModel> couponDisplayModels = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (isVisibleNow(coupon)) {
                couponDisplayModels.add(toDisplayModel(coupon));
            }
        }
        return couponDisplayModels;
    }

    private static boolean isVisibleNow(Coupon coupon) {
        // A new Date is created for each coupon, so "now" can move slightly across one list.
        // Date.before is strict, so a showFrom equal to the current millisecond counts as not yet
        // visible.
        return coupon != null && coupon.getShowFrom() != null && coupon.getShowFrom().before(new Date());
    }

    @NonNull
    public List<CampaignDisplayModel> getBabyworldDisplayModels(List<Coupon> coupons) {
        // A null list yields Collections.emptyList, which is immutable, so callers cannot add to
        // that result.
        if (coupons == null) {
            return Collections.emptyList();
        }
        final ArrayList<CampaignDisplayModel> babyworldDisplayModels = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (isVisibleNow(coupon) && coupon.getCouponType() == CouponType.BabyworldCampaign.getCode()) {
                final CouponDisplayModel couponDisplayModel = toDisplayModel(coupon);
                // toDisplayModel always builds a CampaignDisplayModel, so the cast holds. This
                // check keeps only models that the shared fill also marked as Babyworld, on top of
                // the type code test above.
                if (couponDisplayModel.isBabyworldCoupon()) {
                    babyworldDisplayModels.add((CampaignDisplayModel) couponDisplayModel);
                }
            }
        }
        return babyworldDisplayModels;
    }
}
