/*
 * Coupon list adapter that hides each row's action button by setting hideButton on the row's own
 * view model before updating the holder.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;

public class ScanProblemCouponsAdapter extends CouponsAdapter {

    public ScanProblemCouponsAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CouponViewModel couponViewModel = getCoupons().get(position);
        couponViewModel.setHideButton(true);
        holder.update(couponViewModel, position);
    }

}
