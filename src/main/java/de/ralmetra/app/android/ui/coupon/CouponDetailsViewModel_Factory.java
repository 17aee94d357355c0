package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CouponDetailsViewModel. get always throws NullPointerException, so no
 * instance is built here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponDetailsViewModel_Factory implements Factory<CouponDetailsViewModel> {
  @Override
  public final CouponDetailsViewModel get() {
    throw null;
  }
}
