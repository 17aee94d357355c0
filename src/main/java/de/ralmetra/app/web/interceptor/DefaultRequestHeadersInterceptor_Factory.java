/*
 * A Dagger factory that builds DefaultRequestHeadersInterceptor from six providers. create only
 * stores the providers. get pulls the current values and passes them to newInstance, which calls
 * the constructor directly. The GoogleAdId dependency is the one exception: it is handed over as a
 * Lazy rather than a resolved value.
 */
package de.ralmetra.app.web.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.util.IsAppetize;
import de.ralmetra.app.core.adId.GoogleAdId;

import kotlinx.coroutines.CoroutineScope;

/**
 * The ScopeMetadata carries no scope, so each get call builds a new interceptor instead of reusing
 * one.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DefaultRequestHeadersInterceptor_Factory implements Factory<DefaultRequestHeadersInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<World> worldProvider;

  private final Provider<GoogleAdId> googleAdIdProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IsAppetize> isAppetizeProvider;

  private DefaultRequestHeadersInterceptor_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<World> worldProvider,
      Provider<GoogleAdId> googleAdIdProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IsAppetize> isAppetizeProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.worldProvider = worldProvider;
    this.googleAdIdProvider = googleAdIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.isAppetizeProvider = isAppetizeProvider;
  }

  @Override
  public DefaultRequestHeadersInterceptor get() {
    // DoubleCheck.lazy wraps the GoogleAdId provider, so it is resolved on the first Lazy.get and
    // then cached. The other five providers are queried at once on every call.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), worldProvider.get(), DoubleCheck.lazy(googleAdIdProvider), sharedPreferencesProvider.get(), isAppetizeProvider.get());
  }

  public static DefaultRequestHeadersInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<World> worldProvider,
      Provider<GoogleAdId> googleAdIdProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IsAppetize> isAppetizeProvider) {
    return new DefaultRequestHeadersInterceptor_Factory(contextProvider, applicationScopeProvider, worldProvider, googleAdIdProvider, sharedPreferencesProvider, isAppetizeProvider);
  }

  // The argument order must match the interceptor constructor. Callers outside Dagger can use this
  // to build an instance from values they already hold.
  public static DefaultRequestHeadersInterceptor newInstance(Context context,
      CoroutineScope applicationScope, World world, Lazy<GoogleAdId> googleAdId,
      SharedPreferences sharedPreferences, IsAppetize isAppetize) {
    return new DefaultRequestHeadersInterceptor(context, applicationScope, world, googleAdId, sharedPreferences, isAppetize);
  }
}
