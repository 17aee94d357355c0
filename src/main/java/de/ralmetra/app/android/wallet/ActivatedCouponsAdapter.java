/*
 * Adapts a list of CouponDisplayModel items for a RecyclerView and picks one of four row layouts
 * for each item. getItemViewType maps a coupon's state to a number from 0 to 3, and
 * onCreateViewHolder inflates the layout and holder for that number, so the two methods must agree
 * on the mapping. All four holders share ActivatedViewHolder's click and change handling. Expired
 * and redeemed rows also switch their coupon view into an invalid state with a matching label.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponListItemView;

public class ActivatedCouponsAdapter extends BaseCouponsAdapter {

    ActivatedCouponsAdapter(Context context, RecyclerView listView) {
        super(context, listView);
    }

    @Override
    @NonNull
    public BaseCouponViewHolder<CouponListItemView> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than 1, 2 or 3 falls through to the activated layout, so both 0 and
        // unexpected values get an ActivatedViewHolder.
        if (viewType == 2) {
            return new ExpiredViewHolder(getLayoutInflater().inflate(R.layout.coupon_expired_list_view_item_legacy, viewGroup, false));
        } else if(viewType == 1) {
            return new RedeemedViewHolder(getLayoutInflater().inflate(R.layout.coupon_redeemed_list_view_item_legacy, viewGroup, false));
        } else if(viewType == 3) {
            return new BabyworldViewHolder(getLayoutInflater().inflate(R.layout.babyworld_coupon_list_view_item, viewGroup, false));
        } else {
            return new ActivatedViewHolder(getLayoutInflater().inflate(R.layout.activated_coupon_list_view_legacy, viewGroup, false));
        }
    }

    /**
     * Return a viewType per coupon type (0 = activated, 1 = redeemed, 2 = expired, 3 = babyworld).
     * Change {@link #onCreateViewHolder(ViewGroup, int)} if the viewType changes
     */
    @Override
    public int getItemViewType(int position) {
        // The cast assumes every item in the list is a CouponDisplayModel. The order of the checks
        // matters: a coupon that is both redeemed and expired gets 1, and a redeemed or expired
        // babyworld coupon never gets 3.
        CouponDisplayModel couponListItem = (CouponDisplayModel) getItems().get(position);
        if (couponListItem.isRedeemed()) {
            return 1;
        } else if (couponListItem.isExpired()) {
            return 2;
        } else if (couponListItem.isBabyworldCoupon()) {
            return 3;
        }else {
            return 0;
        }
    }

    private class ExpiredViewHolder extends ActivatedViewHolder {
        ExpiredViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(CouponDisplayModel model) {
            // The base bind runs first, so the invalid state is drawn over the normal content. The
            // cast relies on this layout's coupon view being an InvalidCouponListItemView; any
            // other view throws ClassCastException.
            super.onBind(model);
            ((InvalidCouponListItemView)getCouponView()).setInvalidState(R.string.expired, R.color.font_dark);
        }
    }

    private class RedeemedViewHolder extends ActivatedViewHolder {
        RedeemedViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBind(CouponDisplayModel model) {
            // Same order as for expired rows, but with the redeemed label.
            super.onBind(model);
            ((InvalidCouponListItemView)getCouponView()).setInvalidState(R.string.redeemed, R.color.font_dark);
        }
    }

    /**
     * Adds nothing to ActivatedViewHolder; it only gives babyworld rows their own layout in
     * onCreateViewHolder.
     */
    private class BabyworldViewHolder extends ActivatedViewHolder {
        BabyworldViewHolder(View view) {
            super(view);
        }
    }

    public class ActivatedViewHolder extends BaseCouponViewHolder<CouponListItemView> {

        ActivatedViewHolder(View view) {
            super(view);
        }

        @Override
        public void notifyItemChanged() {
            // Removes the row instead of redrawing it, so a change reported for a coupon drops it
            // from this list. The position is read at call time, so it reflects earlier insertions
            // and removals.
            ActivatedCouponsAdapter.this.removeItem(getAdapterPosition());
        }

        @Override
        protected void openCoupon() {
            super.openCoupon();
            // Only coupons that are neither expired nor redeemed open the detail screen; other
            // rows get only the base behaviour.
            if (!model.isExpired() && !model.isRedeemed()) {
                itemView.getContext().startActivity(CouponDetailActivity.createIdIntent(itemView.getContext(), model.getCouponId(), true));
            }
        }

        /**
         * Left empty, so babyworld display requests do nothing for rows of this adapter.
         */
        @Override
        public void onShowBabyworldCoupon(@NonNull CouponDisplayModel model, BabyworldCouponObserver observer) {

        }
    }
}
