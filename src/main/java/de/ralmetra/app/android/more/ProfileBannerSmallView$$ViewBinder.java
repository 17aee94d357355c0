/*
 * Binds eight fields of a ProfileBannerSmallView from a source view, attaches a click listener
 * that calls onProfileDetailsClicked, and nulls the fields in unbind. Plain View fields take one
 * finder.a call. TextView fields take two nested calls with the same id.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ProfileBannerSmallView$$ViewBinder<T extends ProfileBannerSmallView> implements ButterKnife$ViewBinder<T> {
  @Override public void bind(final ButterKnife$Finder finder, final T target, Object source) {
    View view;
    target.amountSaved = (TextView) finder.a((View) finder.a(source, 2131493147, "field 'amountSaved'"), 2131493147, "field 'amountSaved'");
    target.redeemedCoupons = (TextView) finder.a((View) finder.a(source, 2131493144, "field 'redeemedCoupons'"), 2131493144, "field 'redeemedCoupons'");
    // The detail button's view is looked up once and kept, so the same object gets both the field
    // and the listener. Its label names both the field and the method.
    view = (View) finder.a(source, 2131493151, "field 'showDetailViewButton' and method 'onProfileDetailsClicked'");
    target.showDetailViewButton = (TextView) finder.a(view, 2131493151, "field 'showDetailViewButton'");
    // unbind does not remove this listener. onProfileDetailsClicked uses no bound field, so it
    // still posts its event after the fields are cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileDetailsClicked();
      }
    });
    target.registerInfo = (TextView) finder.a((View) finder.a(source, 2131493150, "field 'registerInfo'"), 2131493150, "field 'registerInfo'");
    target.emilRegister = (View) finder.a(source, 2131493152, "field 'emilRegister'");
    target.babyworldLayout = (View) finder.a(source, 2131493138, "field 'babyworldLayout'");
    target.babyworldInfo = (TextView) finder.a((View) finder.a(source, 2131493139, "field 'babyworldInfo'"), 2131493139, "field 'babyworldInfo'");
    target.redeemCouponsText = (TextView) finder.a((View) finder.a(source, 2131493149, "field 'redeemCouponsText'"), 2131493149, "field 'redeemCouponsText'");
  }

  @Override public void unbind(T target) {
    target.amountSaved = null;
    target.redeemedCoupons = null;
    target.showDetailViewButton = null;
    target.registerInfo = null;
    target.emilRegister = null;
    target.babyworldLayout = null;
    target.babyworldInfo = null;
    target.redeemCouponsText = null;
  }
}
