/*
 * Dagger factory that builds LegDefaultsProviderImpl from a single Context. The qualifier metadata
 * records that this Context is the ApplicationContext binding, and the provider is read only when
 * get runs.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@SuppressWarnings("ALL")
public final class LegDefaultsProviderImpl_Factory implements Factory<LegDefaultsProviderImpl> {
  private final Provider<Context> contextProvider;

  public LegDefaultsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegDefaultsProviderImpl get() {
    // No scope is recorded, so every call builds another LegDefaultsProviderImpl with the context
    // resolved at that time.
    return newInstance(contextProvider.get());
  }

  public static LegDefaultsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LegDefaultsProviderImpl_Factory(contextProvider);
  }

  public static LegDefaultsProviderImpl newInstance(Context context) {
    return new LegDefaultsProviderImpl(context);
  }
}
