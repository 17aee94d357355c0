/*
 * Extends the base coupon binding with three fields of the regular coupon card. The super
 * constructor binds the base fields first, then this class adds its own. unbind clears its own
 * fields before calling super.unbind, so the base fields are cleared too. This class and the base
 * binding each keep their own target, and each guards its own double unbind.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class CouponsAdapter$ViewHolder_ViewBinding extends BaseCouponsAdapter$BaseCouponViewHolder_ViewBinding {
  private CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsAdapter$ViewHolder_ViewBinding(final CouponsAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Uses plain findViewById instead of findRequiredView, so a layout without button_frame leaves
    // buttonFrame null. That matches the @Nullable field and the null check in ViewHolder.onBind.
    target.buttonFrame = Utils.castView(source.findViewById(R.id.button_frame), R.id.button_frame, "field 'buttonFrame'", RelativeLayout.class);
    target.couponType = Utils.castView(Utils.findRequiredView(source, R.id.coupon_type, "field 'couponType'"), R.id.coupon_type, "field 'couponType'", TextView.class);
    target.validUntilView = Utils.castView(Utils.findRequiredView(source, R.id.validity_label, "field 'validUntilView'"), R.id.validity_label, "field 'validUntilView'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFrame = null;
    target.couponType = null;
    target.validUntilView = null;

    // Called last, so the base binding clears its fields only after this class has cleared its
    // own.
    super.unbind();
  }
}
