/*
 * Supplies the free coupon sheet's two injected fields. The constructor stores providers for
 * ClearLottieCache and TimeProvider, and injectMembers takes one value from each and assigns it
 * through the static helpers, which write the fragment's fields directly.
 */
package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.lottery.ClearLottieCache;
import de.ralmetra.toolbox.datetime.TimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class FreeCouponSheetFragment_MembersInjector implements MembersInjector<FreeCouponSheetFragment> {
  private final Provider<ClearLottieCache> clearLottieCacheProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public FreeCouponSheetFragment_MembersInjector(Provider<ClearLottieCache> clearLottieCacheProvider, Provider<TimeProvider> timeProviderProvider) {
    this.clearLottieCacheProvider = clearLottieCacheProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  public static MembersInjector<FreeCouponSheetFragment> create(Provider<ClearLottieCache> clearLottieCacheProvider, Provider<TimeProvider> timeProviderProvider) {
    return new FreeCouponSheetFragment_MembersInjector(clearLottieCacheProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(FreeCouponSheetFragment instance) {
    // The Lottie cache helper is set before the time provider, and each injectMembers call asks
    // both providers again.
    injectClearLottieCache(instance, clearLottieCacheProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static void injectClearLottieCache(FreeCouponSheetFragment instance,
      ClearLottieCache clearLottieCache) {
    instance.clearLottieCache = clearLottieCache;
  }

  /**
   * Static and public, so a TimeProvider can be assigned to an instance without building this
   * injector.
   */
  public static void injectTimeProvider(FreeCouponSheetFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
