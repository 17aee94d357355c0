package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.lottery.ClearLottieCache;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class FreeCouponSheetFragment_MembersInjector implements MembersInjector<FreeCouponSheetFragment> {
  public static void injectClearLottieCache(FreeCouponSheetFragment instance,
      ClearLottieCache clearLottieCache) {
    instance.clearLottieCache = clearLottieCache;
  }

  /**
   * Takes no provider argument. The time provider is always the shared SystemTimeProvider
   * instance, never a value from the graph.
   */
  public static void injectTimeProvider(FreeCouponSheetFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
