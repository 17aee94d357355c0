/*
 * Supplies LotteryStatusDisplayModelMapper instances for dependency injection by holding providers
 * for the Context and the TimeProvider. Each get() pulls current values from both and passes them
 * through newInstance to the package-private constructor.
 */
package de.ralmetra.app.android.lottery.status;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.core.TimeProvider;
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
public final class LotteryStatusDisplayModelMapper_Factory implements Factory<LotteryStatusDisplayModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public LotteryStatusDisplayModelMapper_Factory(Provider<Context> contextProvider, Provider<TimeProvider> timeProviderProvider) {
    this.contextProvider = contextProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public LotteryStatusDisplayModelMapper get() {
    // Builds a new mapper on every call; this class keeps no instance between calls.
    return newInstance(contextProvider.get(), timeProviderProvider.get());
  }

  public static LotteryStatusDisplayModelMapper_Factory create(Provider<Context> contextProvider, Provider<TimeProvider> timeProviderProvider) {
    return new LotteryStatusDisplayModelMapper_Factory(contextProvider, timeProviderProvider);
  }

  // Lets callers build the mapper directly from plain values without going through the providers.
  public static LotteryStatusDisplayModelMapper newInstance(Context context, TimeProvider timeProvider) {
    return new LotteryStatusDisplayModelMapper(context, timeProvider);
  }
}
