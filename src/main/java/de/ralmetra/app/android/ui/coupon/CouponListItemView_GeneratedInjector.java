/*
 * Hilt entry point installed in the ViewComponent; injectCouponListItemView fills the injected
 * fields of a CouponListItemView.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponListItemView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CouponListItemView_GeneratedInjector {
  void injectCouponListItemView(CouponListItemView couponListItemView);
}
