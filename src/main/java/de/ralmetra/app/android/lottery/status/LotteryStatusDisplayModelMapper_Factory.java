package de.ralmetra.app.android.lottery.status;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.TimeProvider;

/**
 * Dagger factory for the mapper. newInstance calls the package-private constructor, so this class
 * must stay in the same package.
 */
@DaggerGenerated
public final class LotteryStatusDisplayModelMapper_Factory implements Factory<LotteryStatusDisplayModelMapper> {
  @Override
  public LotteryStatusDisplayModelMapper get() {
    throw null;
  }

  public static LotteryStatusDisplayModelMapper newInstance(Context context,
      TimeProvider timeProvider) {
    return new LotteryStatusDisplayModelMapper(context, timeProvider);
  }
}
