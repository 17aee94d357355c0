/*
 * Marks a coupon's badge as shown, once the action runs, by finding the coupon's position in the
 * badge controller's current list. It reads the list from the controller's supplier, unwraps
 * entries that wrap a coupon, and matches by equals. On a match it sets the model's seen flag and
 * notifies the view holder at that adapter position if that holder supports badges. Each outcome
 * is logged.
 */
package de.ralmetra.app.android.ui.coupon;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class BadgeUpdateAction implements Action {

    public final BadgeController badgeController;
    public final CouponDisplayModel couponDisplayModel;

    public BadgeUpdateAction(final BadgeController badgeController, final CouponDisplayModel couponDisplayModel) {
        this.badgeController = badgeController;
        this.couponDisplayModel = couponDisplayModel;
    }

    @Override
    public void run() {
        // The list is fetched on every run, so the position found matches the list at that moment
        // and not the list from when the action was built.
        List<?> visibleCoupons = (List<?>) badgeController.visibleCouponsSupplier.get();

        int index = -1;

        for (int i = 0; i < visibleCoupons.size(); i++) {
            Object visibleCoupon = visibleCoupons.get(i);
            // A wrapped entry is compared by its inner coupon, so a coupon that appears only
            // inside a wrapper still matches.
            if (visibleCoupon instanceof BadgeController.WrapsCoupon) {
                visibleCoupon = ((BadgeController.WrapsCoupon) visibleCoupon).getCoupon();
            }

            if (Objects.equals(visibleCoupon, couponDisplayModel)) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            couponDisplayModel.setHasBeenSeen(true);

            // A row that is not laid out gives null here, which fails the instanceof check, so the
            // miss is logged while the seen flag stays set.
            RecyclerView.ViewHolder holder = badgeController.recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof BadgeController.WithBadge) {
                ((BadgeController.WithBadge) holder).onBadgeShown();
            } else {
                Timber.d("ViewHolder on position %s does not support badge updating", index);
            }
        } else {
            Timber.d("Coupon(ean=%s) not found in list", couponDisplayModel.getEan());
        }

        Timber.d("Coupon with primary id: %s updated.", couponDisplayModel.getCouponId());
    }
}
