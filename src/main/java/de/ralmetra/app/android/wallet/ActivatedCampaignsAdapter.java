/*
 * Shows wallet coupons as campaign rows in three looks: expired, redeemed or redeemable, and
 * default. getItemViewType picks the look, onCreateViewHolder inflates the matching layout, and
 * the holders open a campaign detail screen only for rows neither expired nor redeemed.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.campaign.CampaignDisplayModel;
import de.ralmetra.app.android.campaign.CampaignListItemView;
import de.ralmetra.app.android.campaign.OldCampaignDetailActivity;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsDisplayController;

import java.util.ArrayList;
import java.util.List;

class ActivatedCampaignsAdapter extends BaseCouponsAdapter {

    ActivatedCampaignsAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public BaseCouponViewHolder<CampaignListItemView> onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
    ) {
        // Maps the view types from getItemViewType: 2 gets the expired layout, 1 the redeemed
        // layout, any other value the default layout.
        if (viewType == 2) {
            return new ExpiredViewHolder(getLayoutInflater().inflate(R.layout.campaign_expired_list_view_item, parent, false));
        } else if (viewType == 1) {
            return new ActivatedViewHolder(getLayoutInflater().inflate(R.layout.campaign_redeemed_list_view_item, parent, false));
        } else {
            return new ActivatedViewHolder(getLayoutInflater().inflate(R.layout.campaign_list_view_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a CampaignDisplayModel or this cast throws ClassCastException.
        final CampaignDisplayModel coupon = (CampaignDisplayModel) getItems().get(position);

        // Expired is checked first, so a coupon both expired and redeemed gets type 2; a
        // redeemable coupon that is not expired gets 1.
        if (coupon.isExpired()) {
            return 2;
        } else if (coupon.isRedeemed() || coupon.isRedeemable()) {
            return 1;
        } else {
            return 0;
        }
    }

    private class ExpiredViewHolder extends ActivatedViewHolder {
        ExpiredViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(CouponDisplayModel coupon) {
            super.onBind(coupon);
            // Binds the coupon view again after the base binding.
            getCouponView().bind(coupon);
        }
    }

    public class ActivatedViewHolder extends BaseCouponsAdapter.BaseCouponViewHolder<CampaignListItemView> {
        ActivatedViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void openCoupon() {
            super.openCoupon();
            // Expired or redeemed rows get only the base behaviour, so expired holders never open
            // the detail screen.
            if (!model.isExpired() && !model.isRedeemed()) {
                itemView.getContext().startActivity(OldCampaignDetailActivity.createIntent(itemView.getContext(), model.getCouponId(), true));
            }
        }

        @Override
        public void notifyItemChanged() {
            // A change to a row removes it from the list instead of redrawing it.
            removeItem(getAdapterPosition());
        }

        /**
         * Babyworld coupons are ignored in this list.
         */
        @Override
        public void onShowBabyworldCoupon(@NonNull CouponDisplayModel coupon, BabyworldCouponObserver o) {}
    }

    /**
     * Shows the given wallet coupons as campaign rows.
     */
    public void setItems(List<Coupon> coupons) {
        // Converts in input order, so row positions match the list; a null list throws
        // NullPointerException and an empty one shows no rows.
        final List<CouponDisplayModel> displayModels = new ArrayList<>();
        for (Coupon coupon : coupons) {
            displayModels.add(CouponsDisplayController.toDisplayModel(coupon));
        }
        setCouponItems(displayModels);
    }
}
