/*
 * Shows a Babywelt exclusive coupon list item through CouponListItemView. The holder owns a
 * CouponPresenter whose display is this holder, so presenter callbacks land in showError,
 * showContent and bindModel. bind shows the item's first coupon and records it in couponModel,
 * which showContent later reads to update the Babywelt layout.
 */
package de.ralmetra.app.android.ui.babywelt;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldExclusiveCouponBinding;
import de.ralmetra.app.android.ui.coupon.CouponDisplay;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponListItemView;
import de.ralmetra.app.android.ui.coupon.CouponPresenter;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.shared.AnimationsKt;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

class BabyweltExclusiveCouponViewHolder
    extends GenericViewHolder<BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel> implements CouponDisplay {

    public final CouponListItemView couponView;
    /**
     * Holds the last model set by bind or bindModel; it is null until one of them runs.
     */
    public CouponDisplayModel couponModel;

    public BabyweltExclusiveCouponViewHolder(final BabyworldExclusiveCouponBinding binding,
                                             final CouponPresenterFactory couponPresenterFactory) {
        super(binding);

        this.couponView = binding.couponView;
        CouponPresenter couponPresenter = couponPresenterFactory.createPresenter();
        // Routes the presenter's display callbacks to this holder's CouponDisplay methods.
        couponPresenter.display = this;

        couponView.setPresenter(couponPresenter);
    }

    @Override
    public void bind(ListItem item) {
        BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel model = (BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel) item;
        // Only the first coupon is used, and an empty coupon list makes get(0) throw.
        CouponDisplayModel couponDisplayModel = (CouponDisplayModel) model.getCoupons().get(0);
        couponModel = couponDisplayModel;
        final CouponDisplayModel coupon = (CouponDisplayModel) model.getCoupons().get(0);

        couponView.bindCoupon(coupon);
    }

    @Override
    public void showError() {
        // Animates the coupon view as a snapshot into the
        // babyworld_exclusive_coupon_snapshot_container view.
        AnimationsKt.animateAsSnapshotTo(couponView, R.id.babyworld_exclusive_coupon_snapshot_container, null);
    }

    @Override
    public void showContent() {
        couponView.updateBabyworldLayout(couponModel);
    }

    @Override
    public void bindModel(@NonNull CouponDisplayModel couponDisplayModel) {
        couponModel = couponDisplayModel;
    }

    @Override
    public boolean isInWallet() {
        // Always false for this holder, so the coupon is treated as not in the wallet.
        return false;
    }
}
