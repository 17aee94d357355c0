/*
 * Supplies AppUtils on request: each get() takes a Context from the context provider and builds a
 * new AppUtils from it, so nothing is cached here.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.util.AppUtils;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_AppUtilsFactory implements Factory<AppUtils> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_AppUtilsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUtils get() {
    ApplicationModule module = this.module;
    // The context is fetched before the module check, so the provider runs even when the module is
    // null and get() then throws.
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    return new AppUtils(context);
  }
}
