/*
 * Builds ContextHumanReadableMessageProvider instances for Dagger, either through a factory
 * holding a Context provider or through the static newInstance for callers that already have the
 * Context; the metadata records a singleton scope and an application-context qualifier.
 */
package de.ralmetra.app.android.ui.shared;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ContextHumanReadableMessageProvider from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextHumanReadableMessageProvider_Factory implements Factory<ContextHumanReadableMessageProvider> {
  private final Provider<Context> contextProvider;

  public ContextHumanReadableMessageProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHumanReadableMessageProvider get() {
    // The Context is fetched from the provider on every call, and each call constructs a new
    // ContextHumanReadableMessageProvider.
    return newInstance(contextProvider.get());
  }

  public static ContextHumanReadableMessageProvider_Factory create(Provider<Context> contextProvider) {
    return new ContextHumanReadableMessageProvider_Factory(contextProvider);
  }

  public static ContextHumanReadableMessageProvider newInstance(Context context) {
    return new ContextHumanReadableMessageProvider(context);
  }
}
