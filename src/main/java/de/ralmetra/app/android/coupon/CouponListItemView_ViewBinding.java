/*
 * Binds the views of a CouponListItemView's layout to that view's fields and later clears them.
 * The constructor looks up each view by id under source and casts it to the field's type. unbind
 * then sets the same ten fields to null and drops the target, so each binding can be unbound only
 * once.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.CouponBadgeView;
import de.ralmetra.app.android.view.DiscountViewNew;

public class CouponListItemView_ViewBinding implements Unbinder {
  private CouponListItemView target;

  @UiThread
  public CouponListItemView_ViewBinding(CouponListItemView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in that error.
    target.activatedButton = Utils.castView(Utils.findRequiredView(source, R.id.button_activated, "field 'activatedButton'"), R.id.button_activated, "field 'activatedButton'", Button.class);
    // This is an optional lookup: findViewById returns null when the layout lacks the id. In that
    // case addToWalletButton, babyWorldMascotIcon and couponType stay null, because castView only
    // checks the type.
    target.addToWalletButton = Utils.castView(source.findViewById(R.id.add_to_wallet_button), R.id.add_to_wallet_button, "field 'addToWalletButton'", Button.class);
    target.babyWorldMascotIcon = Utils.castView(source.findViewById(R.id.add_to_wallet_icon), R.id.add_to_wallet_icon, "field 'babyWorldMascotIcon'", ImageView.class);
    // background is kept as a plain View, so no cast is needed.
    target.background = Utils.findRequiredView(source, R.id.background_shape, "field 'background'");
    target.badge = Utils.castView(Utils.findRequiredView(source, R.id.badge, "field 'badge'"), R.id.badge, "field 'badge'", CouponBadgeView.class);
    target.couponImageView = Utils.castView(Utils.findRequiredView(source, R.id.t3_coupon_image, "field 'couponImageView'"), R.id.t3_coupon_image, "field 'couponImageView'", ImageView.class);
    target.couponType = Utils.castView(source.findViewById(R.id.coupon_type), R.id.coupon_type, "field 'couponType'", TextView.class);
    target.discountView = Utils.castView(Utils.findRequiredView(source, R.id.t3_discount_image, "field 'discountView'"), R.id.t3_discount_image, "field 'discountView'", DiscountViewNew.class);
    target.productNameView = Utils.castView(Utils.findRequiredView(source, R.id.t3_couponname_label, "field 'productNameView'"), R.id.t3_couponname_label, "field 'productNameView'", TextView.class);
    target.validUntilView = Utils.castView(Utils.findRequiredView(source, R.id.validity_label, "field 'validUntilView'"), R.id.validity_label, "field 'validUntilView'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponListItemView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activatedButton = null;
    target.addToWalletButton = null;
    target.babyWorldMascotIcon = null;
    target.background = null;
    target.badge = null;
    target.couponImageView = null;
    target.couponType = null;
    target.discountView = null;
    target.productNameView = null;
    target.validUntilView = null;
  }
}
