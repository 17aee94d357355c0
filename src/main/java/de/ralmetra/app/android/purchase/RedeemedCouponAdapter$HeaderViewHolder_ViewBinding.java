/*
 * Connects a HeaderViewHolder to its row view. The constructor stores three TextViews, for the
 * coupon count, the total since signup and the amount saved, in the holder's fields after checking
 * each id and type. unbind nulls them and the target, and throws if it has already run. Both run
 * on the UI thread.
 */
package de.ralmetra.app.android.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RedeemedCouponAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder this binding fills; null once unbind has run.
     */
    private RedeemedCouponAdapter.HeaderViewHolder target;

    @UiThread
    public RedeemedCouponAdapter$HeaderViewHolder_ViewBinding(RedeemedCouponAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredView and castView throw IllegalStateException if the id is missing or the
        // view is not a TextView, so the header layout must contain all three ids.
        target.redeemedCouponsTotal = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_coupons_total, "field 'redeemedCouponsTotal'"), R.id.redeemed_coupons_total, "field 'redeemedCouponsTotal'", TextView.class);
        target.savedCoupons = Utils.castView(Utils.findRequiredView(source, R.id.saved_coupons, "field 'savedCoupons'"), R.id.saved_coupons, "field 'savedCoupons'", TextView.class);
        target.savedValue = Utils.castView(Utils.findRequiredView(source, R.id.saved_value, "field 'savedValue'"), R.id.saved_value, "field 'savedValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemedCouponAdapter.HeaderViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // rather than being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.redeemedCouponsTotal = null;
            target.savedCoupons = null;
            target.savedValue = null;
        }
    }
}
