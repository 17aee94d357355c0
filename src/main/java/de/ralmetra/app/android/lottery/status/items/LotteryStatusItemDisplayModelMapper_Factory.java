package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LotteryStatusItemDisplayModelMapper_Factory implements Factory<LotteryStatusItemDisplayModelMapper> {
  public static LotteryStatusItemDisplayModelMapper newInstance(Context context) {
    return new LotteryStatusItemDisplayModelMapper(context);
  }

  @Override
  public LotteryStatusItemDisplayModelMapper get() {
    throw null;
  }
}
