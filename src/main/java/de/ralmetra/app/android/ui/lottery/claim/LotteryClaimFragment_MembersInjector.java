/*
 * Sets LotteryClaimFragment's clearLottieCache and mPresenter fields from two providers.
 * injectMembers takes one value from each provider on every call and assigns the fields directly.
 * The static inject methods let other code set a single field without a provider.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.lottery.ClearLottieCache;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LotteryClaimFragment_MembersInjector implements MembersInjector<LotteryClaimFragment> {
  private final Provider<ClearLottieCache> clearLottieCacheProvider;

  private final Provider<LotteryClaimPresenter> mPresenterProvider;

  public LotteryClaimFragment_MembersInjector(Provider<ClearLottieCache> clearLottieCacheProvider, Provider<LotteryClaimPresenter> mPresenterProvider) {
    this.clearLottieCacheProvider = clearLottieCacheProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LotteryClaimFragment instance) {
    // Each call asks both providers again, so whether the fragment gets a new presenter depends on
    // how the provider is bound; the cache helper is assigned before the presenter.
    injectClearLottieCache(instance, clearLottieCacheProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Static equivalent of the constructor.
  public static MembersInjector<LotteryClaimFragment> create(Provider<ClearLottieCache> clearLottieCacheProvider, Provider<LotteryClaimPresenter> mPresenterProvider) {
    return new LotteryClaimFragment_MembersInjector(clearLottieCacheProvider, mPresenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment.clearLottieCache")
  public static void injectClearLottieCache(LotteryClaimFragment instance, ClearLottieCache clearLottieCache) {
    instance.clearLottieCache = clearLottieCache;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment.mPresenter")
  public static void injectMPresenter(LotteryClaimFragment instance, LotteryClaimPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
