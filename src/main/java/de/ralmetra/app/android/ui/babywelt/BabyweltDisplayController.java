/*
 * Stateless helpers for Babywelt coupon lists: they filter coupons that are running out, pick and
 * sort priority coupons, and build filter items with per-category counts. Every method is static,
 * so the injected singleton instance carries no state.
 */
package de.ralmetra.app.android.ui.babywelt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BabyweltDisplayController {

    // Category ids offered as filters; "-10" counts all coupons.
    public static final String[] FILTER_CATEGORY_IDS = {"13", "-10", "14", "10", "12", "11"};

    @Inject
    BabyweltDisplayController()
    {

    }

    /**
     * Keeps the input order. A null list yields an empty immutable list, while a non-null input
     * always gets a new mutable list.
     */
    @NonNull
    public static List<CouponDisplayModel> filterRunningOut(@Nullable List<CouponDisplayModel> babyworldCoupons) {
        if (babyworldCoupons == null) {
            return Collections.emptyList();
        }

        List<CouponDisplayModel> runningOutCoupons = new ArrayList<>();

        for (CouponDisplayModel couponDisplayModel : babyworldCoupons) {
            if (couponDisplayModel.isRunningOut()) {
                runningOutCoupons.add(couponDisplayModel);
            }
        }

        return runningOutCoupons;
    }

    @NonNull
    public static List<CouponDisplayModel> filterAndSortByPriority(@Nullable List<CouponDisplayModel> babyworldCoupons) {
        List<CouponDisplayModel> couponsByPriority = new ArrayList<>();

        if (babyworldCoupons == null) {
            return Collections.emptyList();
        }
        for (CouponDisplayModel couponDisplayModel : babyworldCoupons) {
            // Only coupons whose priority is exactly 200 are kept; they are then sorted with
            // CouponDisplayModelComparator, and a null input returns an empty immutable list.
            if (couponDisplayModel.getPriority() == 200L) {
                couponsByPriority.add(couponDisplayModel);
            }
        }
        Collections.sort(couponsByPriority, new CouponDisplayModelComparator());

        return couponsByPriority;
    }

    /**
     * Requires a non-null coupon list and, unless the id is "-10", an id that Integer.parseInt
     * accepts. For "13" with coupons in categories [13, 14], [10] and [13], the count is 2; for
     * "-10" it would be 3.
     */
    public static BabyweltFilterItem createFilterItem(final int iconRes, final int titleRes,
                                                      final String filterCategoryId,
                                                      final List<CouponDisplayModel> babyworldCoupons) {
        int couponCount = 0;

        if ("-10".equals(filterCategoryId)) {
            couponCount = babyworldCoupons.size();
        } else {
            for (CouponDisplayModel babyweltCoupon : babyworldCoupons) {
                // Counts matching category entries rather than coupons, so a coupon that lists the
                // same category twice adds 2.
                for (Integer couponCategoryId : babyweltCoupon.getCategories()) {
                    if (Integer.parseInt(filterCategoryId) == couponCategoryId) {
                        couponCount++;
                    }
                }
            }
        }
        return new BabyweltFilterItem(iconRes, titleRes, couponCount, filterCategoryId);
    }
}
