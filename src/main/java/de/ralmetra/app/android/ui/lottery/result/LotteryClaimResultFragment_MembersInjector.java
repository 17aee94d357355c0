/*
 * Dagger members injector that sets the fragment's mPresenter field from a provider. injectMembers
 * asks the provider for a presenter on every call, so whether fragments share one presenter
 * depends on the provider's scope.
 */
package de.ralmetra.app.android.ui.lottery.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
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
public final class LotteryClaimResultFragment_MembersInjector implements MembersInjector<LotteryClaimResultFragment> {
  private final Provider<LotteryClaimResultPresenter> mPresenterProvider;

  public LotteryClaimResultFragment_MembersInjector(Provider<LotteryClaimResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LotteryClaimResultFragment instance) {
    // Calls get() on each injection rather than caching the result, so repeated injections may
    // receive different presenters.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<LotteryClaimResultFragment> create(Provider<LotteryClaimResultPresenter> mPresenterProvider) {
    return new LotteryClaimResultFragment_MembersInjector(mPresenterProvider);
  }

  // The annotation records the full name of the injected field, and this static setter can also be
  // called directly with a presenter that is already built.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultFragment.mPresenter")
  public static void injectMPresenter(LotteryClaimResultFragment instance, LotteryClaimResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
