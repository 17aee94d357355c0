/*
 * Shows one exclusive coupon in the baby-world list and lets the user open its detail or toggle it
 * in the wallet. Each holder owns its wallet presenter, which is created and attached in the
 * constructor and detached in onViewRecycled. bindItem reattaches it, so a recycled holder
 * reconnects when reused. The coupon model set by bindItem or setCouponModel is what the wallet
 * toggle, the detail click and the wallet-state queries read, so they depend on a prior bind.
 */
package de.ralmetra.app.android.babyworld;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BabyworldCouponListItemView;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponItemView;

public class BabyworldExclusiveCouponViewHolder extends CouponViewHolderBase implements CouponItemView {
	@BindView(R.id.coupon_view)
	BabyworldCouponListItemView babyworldCouponListItemView;

	private final de.ralmetra.app.android.coupon.CouponWalletPresenter walletPresenter;
	private CouponDisplayModel couponModel;

	BabyworldExclusiveCouponViewHolder(final View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		walletPresenter = new de.ralmetra.app.android.coupon.CouponWalletPresenter();
		walletPresenter.attachView(this);
		// No saved state is passed, so nothing is restored into the new presenter.
		walletPresenter.onCreate((Bundle) null);
	}

	@Override
	public final void animateWalletButton(final int duration) {
		// The cast requires the item view's context to be an Activity; the coupon view is animated
		// toward the wallet menu button over the given duration.
		de.ralmetra.app.android.util.WalletAnimationUtil.animateToWallet((Activity) itemView.getContext(), babyworldCouponListItemView, R.id.general_wallet_button, duration,
				h.c.c_2.a());
	}

	@Override
	final void bindItem(final LotteryStatusItem item) {
		// Assumes only ExclusiveCouponItem entries reach this holder; any other item type throws
		// ClassCastException here.
		final ExclusiveCouponItem couponItem = (ExclusiveCouponItem) item;
		// Reattached on every bind because onViewRecycled detaches the presenter.
		walletPresenter.attachView(this);
		this.couponModel = couponItem.getCoupon();
		babyworldCouponListItemView.bind(couponItem.getCoupon());
	}

	@Override
	public final void setCouponModel(final CouponDisplayModel model) {
		couponModel = model;
	}

	@Override
	public final boolean isInWallet() {
		return babyworldCouponListItemView.isInWallet(couponModel);
	}

	@Override
	public final void onScrolled(final int visibleHeight) {
		// nothing to do for this item
	}

	@Override
	public final void onViewAttached() {
		// nothing to do for this item
	}

	@Override
	public final void refreshWalletState() {
		babyworldCouponListItemView.updateWalletState(couponModel);
	}

	@OnClick
	void onAddOrRemoveButtonClicked() {
		// Uses the coupon stored by the last bind or setCouponModel call.
		walletPresenter.toggleWallet(couponModel, itemView.getContext(), null, -1);
	}

	@OnClick
	void onCouponClicked() {
		// Opens the detail screen for the bound coupon's id with both flags set to true.
		itemView.getContext().startActivity(CouponDetailActivity.createIntent(itemView.getContext(),
				couponModel.getCouponId(), true, true));
	}

	@Override
	final void onViewRecycled() {
		walletPresenter.detachView();
	}
}
