package de.ralmetra.app.android.ui.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryStatusFragment_MembersInjector implements MembersInjector<LotteryStatusFragment> {
  @Override
  public void injectMembers(LotteryStatusFragment instance) {
    throw null;
  }

  // Writes the field directly, so presenter must stay visible from this package; making it private
  // breaks injection.
  public static void injectPresenter(LotteryStatusFragment instance, LotteryStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
