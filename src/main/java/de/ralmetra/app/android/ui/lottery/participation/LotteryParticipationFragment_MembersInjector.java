/*
 * Sets the participation fragment's presenter field from a provider each time injectMembers runs.
 */
package de.ralmetra.app.android.ui.lottery.participation;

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
public final class LotteryParticipationFragment_MembersInjector implements MembersInjector<LotteryParticipationFragment> {
  // Supplies the presenter; whether each get returns a new instance depends on how the presenter
  // is bound.
  private final Provider<LotteryParticipationPresenter> mPresenterProvider;

  public LotteryParticipationFragment_MembersInjector(Provider<LotteryParticipationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LotteryParticipationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Factory that Dagger calls with the presenter provider.
  public static MembersInjector<LotteryParticipationFragment> create(Provider<LotteryParticipationPresenter> mPresenterProvider) {
    return new LotteryParticipationFragment_MembersInjector(mPresenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment.mPresenter")
  public static void injectMPresenter(LotteryParticipationFragment instance, LotteryParticipationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
