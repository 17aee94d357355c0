/*
 * Builds the asset fallback loader for the dependency graph from a Context provider; the metadata
 * marks the binding as Singleton and the Context as the application context. get pulls a Context
 * and hands it to newInstance, so every call makes a new loader, and any reuse of one loader has
 * to come from whoever holds this factory.
 */
package de.ralmetra.app.android.ui.account.legalnotes.fallback;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AndroidAssetFallbackLoader_Factory implements Factory<AndroidAssetFallbackLoader> {
  private final Provider<Context> contextProvider;

  public AndroidAssetFallbackLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidAssetFallbackLoader get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidAssetFallbackLoader_Factory create(Provider<Context> contextProvider) {
    return new AndroidAssetFallbackLoader_Factory(contextProvider);
  }

  public static AndroidAssetFallbackLoader newInstance(Context context) {
    return new AndroidAssetFallbackLoader(context);
  }
}
