/*
 * Supplies LotteryStatusItemDisplayModelMapper instances to Dagger. create wraps a Context
 * provider in a new factory. get asks that provider for a context and builds the mapper through
 * newInstance.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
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
public final class LotteryStatusItemDisplayModelMapper_Factory implements Factory<LotteryStatusItemDisplayModelMapper> {
  private final Provider<Context> contextProvider;

  public LotteryStatusItemDisplayModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotteryStatusItemDisplayModelMapper get() {
    // Nothing is cached, so every get call returns a separate mapper.
    return newInstance(contextProvider.get());
  }

  public static LotteryStatusItemDisplayModelMapper_Factory create(Provider<Context> contextProvider) {
    return new LotteryStatusItemDisplayModelMapper_Factory(contextProvider);
  }

  public static LotteryStatusItemDisplayModelMapper newInstance(Context context) {
    return new LotteryStatusItemDisplayModelMapper(context);
  }
}
