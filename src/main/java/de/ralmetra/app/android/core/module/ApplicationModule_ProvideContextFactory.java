/*
 * Returns the module's stored Context on each get(), the application context captured when
 * ApplicationModule was constructed; a null value throws NullPointerException with the given
 * message.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
