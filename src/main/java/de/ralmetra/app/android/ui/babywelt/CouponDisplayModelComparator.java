/*
 * Comparator that puts complete coupon display models first in ascending order and collects null
 * or incomplete ones at the end, treating those as equal to each other.
 */
package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;

import java.util.Comparator;

public final class CouponDisplayModelComparator implements Comparator {
    // Orders by showTo, then couponId; models missing either value sort last.
    @Override
    public final int compare(Object couponDisplayModel, Object couponDisplayModel2) {
        CouponDisplayModel o1 = (CouponDisplayModel) couponDisplayModel;
        CouponDisplayModel o2 = (CouponDisplayModel) couponDisplayModel2;
        // Example: if o1 lacks a couponId and o2 is complete, the result is 1, so o1 sorts after
        // o2. Two incomplete models compare as 0 and keep their relative order under a stable
        // sort.
        if (o1 == null || o1.getShowTo() == null || o1.getCouponId() == null) {
            if (o2 == null || o2.getShowTo() == null || o2.getCouponId() == null) {
                return 0;
            }
            return 1;
        } else if (o2 == null || o2.getShowTo() == null || o2.getCouponId() == null) {
            return -1;
        } else {
            int compareTo = o1.getShowTo().compareTo(o2.getShowTo());
            // couponId only breaks ties when the two showTo values compare equal.
            return compareTo != 0 ? compareTo : o1.getCouponId().compareTo(o2.getCouponId());
        }
    }
}
