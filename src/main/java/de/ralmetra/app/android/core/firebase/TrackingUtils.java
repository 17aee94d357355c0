/*
 * Helpers for analytics parameters: title truncation and the campaign-or-lottery test.
 */
package de.ralmetra.app.android.core.firebase;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;

public class TrackingUtils {

    public static String truncateName(String in) {
        // A 150-character title becomes its first 100 characters, while shorter ones pass
        // unchanged; a null title throws NullPointerException.
        return in.length() > 100 ? in.substring(0, 100) : in;
    }

    public static boolean isCampaignOrLottery(CouponDisplayModel coupon) {
        return CouponType.Campaign.equals(coupon.getCouponType()) ||
                CouponType.Lottery.equals(coupon.getCouponType());
    }
}
