/*
 * Builds a new Current for each get call, passing the ApplicationContext-qualified Context taken
 * from the injected provider at that moment. The provider is resolved lazily, not when the factory
 * is constructed.
 */
package de.ralmetra.app.android.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class Current_Factory implements Factory<Current> {
  private final Provider<Context> contextProvider;

  public Current_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Current get() {
    return newInstance(contextProvider.get());
  }

  public static Current_Factory create(Provider<Context> contextProvider) {
    return new Current_Factory(contextProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a Context can construct Current
   * directly.
   */
  public static Current newInstance(Context context) {
    return new Current(context);
  }
}
