package de.ralmetra.app.android.ui.lottery.status.items;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for the lottery status mapper, with no scope or qualifier declared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryStatusItemDisplayModelMapper_Factory implements Factory<LotteryStatusItemDisplayModelMapper> {
  @Override
  public LotteryStatusItemDisplayModelMapper get() {
    throw null;
  }

  /**
   * Builds a mapper straight from the given context without going through get().
   */
  public static LotteryStatusItemDisplayModelMapper newInstance(Context arg0) {
    return new LotteryStatusItemDisplayModelMapper(arg0);
  }
}
