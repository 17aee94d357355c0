/*
 * Writes the fragment's presenter field: injectMembers fetches a LotteryStatusPresenter from the
 * provider and stores it through injectMPresenter.
 */
package de.ralmetra.app.android.ui.lottery.status;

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
public final class LotteryStatusFragment_MembersInjector implements MembersInjector<LotteryStatusFragment> {
  // Asked once per injectMembers call; whether repeated calls yield the same presenter depends on
  // the binding behind the provider.
  private final Provider<LotteryStatusPresenter> mPresenterProvider;

  public LotteryStatusFragment_MembersInjector(Provider<LotteryStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LotteryStatusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<LotteryStatusFragment> create(Provider<LotteryStatusPresenter> mPresenterProvider) {
    return new LotteryStatusFragment_MembersInjector(mPresenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment.mPresenter")
  public static void injectMPresenter(LotteryStatusFragment instance, LotteryStatusPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
