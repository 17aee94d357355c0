/*
 * Dagger factory that builds ClearLottieCache from an application-scoped coroutine scope and the
 * application context, both fetched through providers.
 */
package de.ralmetra.app.android.ui.lottery;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ClearLottieCache_Factory implements Factory<ClearLottieCache> {
  // Matches the ApplicationScope qualifier listed in the metadata above.
  private final Provider<CoroutineScope> scopeProvider;

  // Matches the ApplicationContext qualifier, so the context outlives any single activity.
  private final Provider<Context> contextProvider;

  public ClearLottieCache_Factory(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearLottieCache get() {
    // The providers are queried on every get(), so each call builds a new ClearLottieCache unless
    // a scope is applied elsewhere.
    return newInstance(scopeProvider.get(), contextProvider.get());
  }

  public static ClearLottieCache_Factory create(Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider) {
    return new ClearLottieCache_Factory(scopeProvider, contextProvider);
  }

  // Lets callers build an instance directly without going through providers.
  public static ClearLottieCache newInstance(CoroutineScope scope, Context context) {
    return new ClearLottieCache(scope, context);
  }
}
