package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiModule_LegacyCouponApi$app_releaseFactory implements Factory<de.ralmetra.app.web.rx2.LegacyCouponApi> {
  private final Provider<de.ralmetra.app.web.coupon.api.CouponApi> couponApiProvider;

  private ApiModule_LegacyCouponApi$app_releaseFactory(Provider<de.ralmetra.app.web.coupon.api.CouponApi> couponApiProvider) {
    this.couponApiProvider = couponApiProvider;
  }

  @Override
  public de.ralmetra.app.web.rx2.LegacyCouponApi get() {
    return legacyCouponApi$app_release(couponApiProvider.get());
  }

  public static ApiModule_LegacyCouponApi$app_releaseFactory create(Provider<de.ralmetra.app.web.coupon.api.CouponApi> couponApiProvider) {
    return new ApiModule_LegacyCouponApi$app_releaseFactory(couponApiProvider);
  }

  public static de.ralmetra.app.web.rx2.LegacyCouponApi legacyCouponApi$app_release(de.ralmetra.app.web.coupon.api.CouponApi couponApi) {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.android.di.ApiModule.INSTANCE.legacyCouponApi$app_release(couponApi));
  }
}
