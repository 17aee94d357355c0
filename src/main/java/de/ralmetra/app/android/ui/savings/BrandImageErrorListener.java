/*
 * Hides a coupon row's brand logo and logs the logo URL at debug level when that logo fails to
 * load. The adapter passes it as the error callback of each image request.
 */
package de.ralmetra.app.android.ui.savings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class BrandImageErrorListener implements Function1<Throwable, Unit> {

  public final RedeemedCouponAdapter.CouponViewHolder holder;
  public final String brandUrl;

  public BrandImageErrorListener(
      RedeemedCouponAdapter.CouponViewHolder holder,
      String brandUrl
  ) {
    this.holder = holder;
    this.brandUrl = brandUrl;
  }

  @Override
  public Unit invoke(Throwable throwable) {
    holder.brandImage.setVisibility(View.INVISIBLE);
    Timber.d("load coupon brand image failed: %s", brandUrl);
    return Unit.INSTANCE;
  }
}
