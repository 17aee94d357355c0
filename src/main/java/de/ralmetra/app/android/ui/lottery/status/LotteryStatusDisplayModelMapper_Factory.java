/*
 * Supplies LotteryStatusDisplayModelMapper instances to the dependency graph: each get() takes a
 * Context from the injected provider and passes it to the mapper's constructor. The qualifier
 * metadata marks that Context as the application context.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
  // Queried anew on every get(), and get() always builds a new mapper, so no mapper instance is
  // kept here.
  private final Provider<Context> contextProvider;

  public LotteryStatusDisplayModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotteryStatusDisplayModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static LotteryStatusDisplayModelMapper_Factory create(Provider<Context> contextProvider) {
    return new LotteryStatusDisplayModelMapper_Factory(contextProvider);
  }

  // Builds the mapper straight from a given Context without touching the provider; get() delegates
  // to it.
  public static LotteryStatusDisplayModelMapper newInstance(Context context) {
    return new LotteryStatusDisplayModelMapper(context);
  }
}
