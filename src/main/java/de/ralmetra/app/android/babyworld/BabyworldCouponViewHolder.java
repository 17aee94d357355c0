package de.ralmetra.app.android.babyworld;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.coupon.BabyworldCouponListItemView;
import de.ralmetra.app.android.coupon.BadgeController;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplay;
import de.ralmetra.app.android.coupon.CouponDisplayHelper;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponPresenter;
import de.ralmetra.app.android.util.AnimationHelper;

import io.reactivex.internal.functions.Functions;

/**
 * Shows a single Babyworld coupon as a list row and acts as the CouponDisplay for its own
 * CouponPresenter. onBind stores the first coupon of the row model and binds it to the item view.
 * A tap on the row opens the coupon details and records the coupon as seen. The add-or-remove
 * button hands the stored coupon to the presenter, which reports back through the CouponDisplay
 * methods; setCoupon and refreshCoupon replace the stored model and redraw it.
 */
public class BabyworldCouponViewHolder extends GenericViewHolder implements CouponDisplay {

  private CouponDisplayModel couponModel;
  /**
   * One presenter per holder, created with the holder and kept across rebinds.
   */
  private final CouponPresenter presenter = new CouponPresenter();

  @BindView(R.id.coupon_view)
  BabyworldCouponListItemView babyworldCouponListItemView;

  BabyworldCouponViewHolder(View view) {
    super(view);
    // The presenter gets this holder as its view before onCreate runs; null is passed because
    // there is no saved state.
    presenter.setView(this);
    presenter.onCreate(null);
  }

  @Override
  public void refreshCoupon() {
    babyworldCouponListItemView.updateModel(couponModel);
  }

  @Override
  public void animateFab(int couponIndex) {
    // The cast requires the row's context to be an Activity; couponIndex is not used.
    AnimationHelper.animateToView((Activity) itemView.getContext(), babyworldCouponListItemView, R.id.customer_card_fab, 400, Functions.EMPTY_ACTION);
  }

  @Override
  public boolean isCouponAvailable() {
    return false;
  }

  @Override
  public void setCoupon(CouponDisplayModel coupon) {
    this.couponModel = coupon;
  }

  @Override
  protected void onBind(Object item) {
    BabyworldCouponsItemDisplayModel model = (BabyworldCouponsItemDisplayModel) item;
    // Only the first coupon is shown, and an empty list throws IndexOutOfBoundsException here.
    couponModel = model.getCoupons().get(0);
    babyworldCouponListItemView.bind(model.getCoupons().get(0));

  }

  @OnClick
  void onAddOrRemoveButtonClicked() {
    // Uses the coupon stored by onBind or by the latest setCoupon.
    presenter.onCouponClicked(couponModel, itemView.getContext(), -1);

  }

  @OnClick
  void onCouponClicked() {
    itemView.getContext().startActivity(CouponDetailActivity.createIdIntent(itemView.getContext(), couponModel.getCouponId(), true));
    // The coupon is recorded as seen after the details screen has been started.
    new BadgeController().trackCouponSeen(couponModel, 0);

  }

  @Override
  public void onCouponError() {
    CouponDisplayHelper.onCouponError(this);

  }

  @Override
  public void onShowBabyworldCoupon(CouponDisplayModel couponDisplayModels, BabyworldCouponObserver babyworldCouponObserver) {
    CouponDisplayHelper.onShowBabyworldCoupon(this, couponDisplayModels, babyworldCouponObserver);

  }

  @Override
  public void onNoCoupon() {
    CouponDisplayHelper.onNoCoupon(this);

  }
}
