package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.util.CouponUtils;
import de.ralmetra.app.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Determines the MatchingCouponStatus for products, using coupons that are
 * fetched only once when the helper is created.
 *
 * <p>Note: the data is ONLY static for the lifetime of the instance of this helper.
 */
public class MatchingCouponStatusHelper {

    private final CouponManager couponManager;
    final List<Coupon> coupons;

    /**
     * Coupons are loaded once here. Create a new helper to see later changes.
     */
    public MatchingCouponStatusHelper(@NonNull CouponManager couponManager) {
        this.couponManager = couponManager;
        coupons = couponManager.loadCoupons(true);
    }

    @NonNull
    public MatchingCouponStatus getMatchingStatus(@NonNull String ean) {
        MatchingCouponStatus matchingCouponStatus = MatchingCouponStatus.NoCoupon.INSTANCE;
        List<Coupon> allMatchingCoupons = new ArrayList<>();
        if (!StringUtils.isNullOrEmpty(ean)) {
            for (Coupon coupon : coupons) {
                if (coupon.getProducts() != null && coupon.getProducts().contains(ean)) {
                    allMatchingCoupons.add(coupon);
                }
            }
        }

        if (!allMatchingCoupons.isEmpty()) {
            // if a matching coupon is in the wallet, this is a positive result in any case
            List<Coupon> couponsInWallet =
                    CouponUtils.filterCouponsInWallet(allMatchingCoupons);

            matchingCouponStatus = couponsInWallet.isEmpty()
                    ? new MatchingCouponStatus.CouponNotActivated(allMatchingCoupons.get(0).getEan())
                    : new MatchingCouponStatus.CouponActivated(couponsInWallet.get(0).getEan());
        }

        return matchingCouponStatus;
    }
}
