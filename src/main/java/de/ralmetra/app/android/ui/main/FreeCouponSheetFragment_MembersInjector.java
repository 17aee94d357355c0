package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.lottery.ClearLottieCache;
import de.ralmetra.toolbox.datetime.TimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class FreeCouponSheetFragment_MembersInjector implements MembersInjector<FreeCouponSheetFragment> {
  public static void injectClearLottieCache(FreeCouponSheetFragment instance,
      ClearLottieCache clearLottieCache) {
    instance.clearLottieCache = clearLottieCache;
  }

  public static void injectTimeProvider(FreeCouponSheetFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
