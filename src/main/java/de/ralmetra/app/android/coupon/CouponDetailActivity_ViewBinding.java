/*
 * Butter Knife view binding for CouponDetailActivity. The constructor lets the base binding fill
 * the inherited fields. It then looks up each view by id in the given root, casts it to the
 * field's type and stores it on the activity; a missing or wrongly typed view makes the binding
 * fail with an exception that names the field. unbind clears these fields and then calls the base
 * unbind; a second call throws because the activity reference is already gone.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.promotion.ProductSlider;
import de.ralmetra.app.android.view.CouponBadgeView;
import de.ralmetra.app.android.view.DiscountViewNew;
import de.ralmetra.app.android.view.HeartButton;

public class CouponDetailActivity_ViewBinding extends BaseCouponDetailActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; it is null once unbound.
   */
  private CouponDetailActivity activity;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity activity, View view) {
    // The base binding runs first, so the inherited views are set before this class's views.
    super(activity, view);

    this.activity = activity;

    // findRequiredView throws, with the quoted field description, when the root has no view with
    // this id.
    activity.altLabel = Utils.castView(Utils.findRequiredView(view, R.id.altLabel, "field 'altLabel'"), R.id.altLabel, "field 'altLabel'", TextView.class);
    activity.babyworldMascot = Utils.castView(Utils.findRequiredView(view, R.id.add_to_wallet_icon, "field 'babyworldMascot'"), R.id.add_to_wallet_icon, "field 'babyworldMascot'", ImageView.class);
    activity.badge = Utils.castView(Utils.findRequiredView(view, R.id.badge, "field 'badge'"), R.id.badge, "field 'badge'", CouponBadgeView.class);
    activity.couponType = Utils.castView(Utils.findRequiredView(view, R.id.coupon_type, "field 'couponType'"), R.id.coupon_type, "field 'couponType'", TextView.class);
    activity.customerCardFab = Utils.castView(Utils.findRequiredView(view, R.id.customer_card_fab, "field 'customerCardFab'"), R.id.customer_card_fab, "field 'customerCardFab'", CustomerCardFloatingActionButton.class);
    activity.discountView = Utils.castView(Utils.findRequiredView(view, R.id.t3_discount_image, "field 'discountView'"), R.id.t3_discount_image, "field 'discountView'", DiscountViewNew.class);
    activity.heartButton = Utils.castView(Utils.findRequiredView(view, R.id.coupon_background_frame, "field 'heartButton'"), R.id.coupon_background_frame, "field 'heartButton'", HeartButton.class);
    activity.productSlider = Utils.castView(Utils.findRequiredView(view, R.id.productSlider, "field 'productSlider'"), R.id.productSlider, "field 'productSlider'", ProductSlider.class);
    // Stored as a plain View, so no cast is needed.
    activity.productSliderContainer = Utils.findRequiredView(view, R.id.productSliderContainer, "field 'productSliderContainer'");
    activity.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    activity.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    activity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity activity = this.activity;
    // Guards against unbinding twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so any repeated call hits the guard above.
    this.activity = null;

    activity.altLabel = null;
    activity.babyworldMascot = null;
    activity.badge = null;
    activity.couponType = null;
    activity.customerCardFab = null;
    activity.discountView = null;
    activity.heartButton = null;
    activity.productSlider = null;
    activity.productSliderContainer = null;
    activity.scrollView = null;
    activity.subtitle = null;
    activity.toolbar = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
