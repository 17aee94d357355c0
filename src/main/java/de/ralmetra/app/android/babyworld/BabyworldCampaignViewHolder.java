/*
 * Shows a single campaign row with wallet and detail actions. On first bind the row inflates its
 * stub and builds a CampaignDisplay, and later binds pass the new first campaign into that same
 * display. CampaignDisplay acts as the CouponDisplay for its own CouponPresenter. The add/remove
 * click goes to the presenter, the row click opens the campaign detail screen, and error, empty
 * and Babyworld coupon callbacks are handed to CouponDisplayHelper.
 */
package de.ralmetra.app.android.babyworld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignDisplayModel;
import de.ralmetra.app.android.campaign.CampaignListItemView;
import de.ralmetra.app.android.campaign.OldCampaignDetailActivity;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.coupon.BadgeController;
import de.ralmetra.app.android.coupon.CouponDisplay;
import de.ralmetra.app.android.coupon.CouponDisplayHelper;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponPresenter;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.util.AnimationHelper;

import io.reactivex.internal.functions.Functions;

class BabyworldCampaignViewHolder extends GenericViewHolder
{

	@BindView(R.id.campaign_stub)
	ViewStub campaignStub;

	/**
	 * Created lazily on the first bind and reused whenever a recycled holder is bound again,
	 * because its stub can be inflated only once.
	 */
	private CampaignDisplay campaignDisplay;

	BabyworldCampaignViewHolder(View itemView) {
		super(itemView);
	}

	@Override protected void onBind(Object model) {
		// Only the first campaign is shown, and an empty list makes get(0) throw.
		final CampaignDisplayModel campaignDisplayModel = ((BabyworldCampaignItemDisplayModel) model).getCampaigns().get(0);
		if (campaignDisplay == null) {
			final View inflatedCampaign = campaignStub.inflate();
			campaignDisplay = new CampaignDisplay(inflatedCampaign, campaignDisplayModel);
		} else {
			// Rebinding goes through setCoupon, which ignores models whose coupon type is neither
			// Campaign nor BabyworldCampaign.
			campaignDisplay.setCoupon(campaignDisplayModel);
		}
		campaignDisplay.campaignView.setVisibility(View.VISIBLE);
	}

	static class CampaignDisplay implements CouponDisplay
	{

		/**
		 * Each row owns its presenter, which is created and attached in the constructor with no
		 * saved state.
		 */
		private final CouponPresenter presenter;
		@BindView(R.id.campaign_view)
		CampaignListItemView campaignView;
		private Context context;
		private CampaignDisplayModel model;

		CampaignDisplay(@NonNull final View view, @NonNull final CampaignDisplayModel campaignDisplayModel) {
			ButterKnife.bind(this, view);
			this.model = campaignDisplayModel;
			// Taken from the bound view, so it is the context that the wallet action, the Activity
			// cast and startActivity use.
			this.context = campaignView.getContext();

			presenter = new CouponPresenter();
			presenter.setView(this);
			// The view is set before onCreate, so presenter callbacks made during creation already
			// reach this display.
			presenter.onCreate(null);

			campaignView.bind(campaignDisplayModel);
		}

		@Override
		public void animateFab(final int resourceId) {
			// The context must be an Activity, otherwise the cast throws. The animation targets
			// the view with id customer_card_fab rather than the given resource id.
			AnimationHelper.animateToView((Activity) context, this.campaignView, R.id.customer_card_fab, 400, Functions.EMPTY_ACTION);
		}

		public boolean isInWallet() {
			return model.isInWallet();
		}

		/**
		 * As for the other coupon rows (BaseCouponsAdapter): the row's view decides.
		 */
		@Override
		public boolean isCouponAvailable() {
			return campaignView.isApplicable(model);
		}

		@Override
		public void setCoupon(final CouponDisplayModel couponDisplayModel) {
			// The guard keeps the unchecked cast below from failing for coupon types that are not
			// campaigns.
			if (couponDisplayModel.getCouponType() != CouponType.Campaign &&
					couponDisplayModel.getCouponType() != CouponType.BabyworldCampaign) {
				return;
			}
			this.model = (CampaignDisplayModel) couponDisplayModel;
			campaignView.bind(this.model);
		}

		@Override
		public void refreshCoupon() {
			campaignView.updateModel(model);
		}

		@OnClick
		void onAddOrRemoveButtonClicked() {
			presenter.onCouponClicked(model, context, -1);
		}

		@OnClick
		void onBonusCardClicked() {
			// Without a model or coupon id the click is ignored. Otherwise the coupon is tracked
			// as seen before the detail screen opens.
			if (model != null && model.getCouponId() != null) {
				final BadgeController badgeController = new BadgeController();
				badgeController.trackCouponSeen(model, 0);
				final Intent showCampaignIntent = OldCampaignDetailActivity.createIntent(context, model.getCouponId(), true);
				context.startActivity(showCampaignIntent);
			}
		}

		/**
		 * These callbacks are delegated to CouponDisplayHelper, with this display passed as the
		 * view.
		 */
		@Override
		public void onCouponError() {
			CouponDisplayHelper.onCouponError(this);
		}

		@Override
		public void onNoCoupon() {
			CouponDisplayHelper.onNoCoupon(this);
		}

		@Override
		public void onShowBabyworldCoupon(CouponDisplayModel model, BabyworldCouponObserver observer) {
			CouponDisplayHelper.onShowBabyworldCoupon(this, model, observer);
		}
	}
}
