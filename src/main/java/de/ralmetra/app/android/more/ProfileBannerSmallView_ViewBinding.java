/*
 * Connects ProfileBannerSmallView's eight view fields and its detail click through ButterKnife.
 * The constructor fills the fields, failing on a missing id or a wrong view type. It then sets a
 * click listener that calls the target's onProfileDetailsClicked. That listener holds the target,
 * so unbind removes it as well as nulling the fields.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProfileBannerSmallView_ViewBinding implements Unbinder {
  private ProfileBannerSmallView target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewShowDetailViewButton;

  @UiThread
  public ProfileBannerSmallView_ViewBinding(final ProfileBannerSmallView target, View source) {
    this.target = target;

    View view;
    target.amountSaved = Utils.findRequiredViewAsType(source, R.id.amount_saved, "field 'amountSaved'", TextView.class);
    target.redeemedCoupons = Utils.findRequiredViewAsType(source, R.id.redeemed_coupons, "field 'redeemedCoupons'", TextView.class);
    target.showDetailViewButton = Utils.findRequiredViewAsType(source, R.id.show_detail_view_button, "field 'showDetailViewButton'", TextView.class);
    target.registerInfo = Utils.findRequiredViewAsType(source, R.id.register_info, "field 'registerInfo'", TextView.class);
    target.emilRegister = Utils.findRequiredViewAsType(source, R.id.emil_register, "field 'emilRegister'", View.class);
    target.babyworldLayout = Utils.findRequiredViewAsType(source, R.id.babyworld_layout, "field 'babyworldLayout'", View.class);
    target.babyworldInfo = Utils.findRequiredViewAsType(source, R.id.babyworld_info, "field 'babyworldInfo'", TextView.class);
    target.redeemCouponsText = Utils.findRequiredViewAsType(source, R.id.redeem_coupons_text, "field 'redeemCouponsText'", TextView.class);
    // The same id is looked up a second time, now as a plain view, for the click. Its message
    // names the method, so a failure points to onProfileDetailsClicked.
    view = Utils.findRequiredView(source, R.id.show_detail_view_button, "method 'onProfileDetailsClicked'");
    viewShowDetailViewButton = view;
    // ButterKnife's debouncing listener ignores quick repeated clicks, so a double tap opens the
    // details only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBannerSmallView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountSaved = null;
    target.redeemedCoupons = null;
    target.showDetailViewButton = null;
    target.registerInfo = null;
    target.emilRegister = null;
    target.babyworldLayout = null;
    target.babyworldInfo = null;
    target.redeemCouponsText = null;

    // Without this, the view would keep the listener, and through it the target, after unbind.
    viewShowDetailViewButton.setOnClickListener(null);
    viewShowDetailViewButton = null;
  }
}
