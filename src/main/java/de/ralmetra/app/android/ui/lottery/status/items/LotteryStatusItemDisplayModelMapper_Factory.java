/*
 * Dagger Factory for the status item mapper. create wraps a Context provider, and each get call
 * asks that provider for a Context and passes it to newInstance, which calls the mapper's
 * constructor, so every get returns a new mapper.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LotteryStatusItemDisplayModelMapper_Factory implements Factory<LotteryStatusItemDisplayModelMapper> {
  private final Provider<Context> arg0Provider;

  public LotteryStatusItemDisplayModelMapper_Factory(Provider<Context> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LotteryStatusItemDisplayModelMapper get() {
    return newInstance(arg0Provider.get());
  }

  public static LotteryStatusItemDisplayModelMapper_Factory create(Provider<Context> arg0Provider) {
    return new LotteryStatusItemDisplayModelMapper_Factory(arg0Provider);
  }

  /**
   * Static, so a caller that already holds a Context can build a mapper without a factory
   * instance.
   */
  public static LotteryStatusItemDisplayModelMapper newInstance(Context arg0) {
    return new LotteryStatusItemDisplayModelMapper(arg0);
  }
}
