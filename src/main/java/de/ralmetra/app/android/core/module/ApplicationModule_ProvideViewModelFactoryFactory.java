/*
 * Returns the ViewModelFactory obtained from its companion getInstance() call, rejecting a null
 * module or a null result with NullPointerException.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.ViewModelFactory;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideViewModelFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ViewModelFactory get() {
    Objects.requireNonNull(module);
    ViewModelFactory factory = ViewModelFactory.Companion.getInstance();
    // Without this check a null instance would be handed to callers; the message states that the
    // binding may not be null.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
