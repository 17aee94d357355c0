/*
 * Hands out a new ViewModelFactory, built with no arguments, on each get() after confirming the
 * stored ApplicationModule is not null; nothing else is held or consulted.
 */
package de.ralmetra.app.android.ui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.shared.ViewModelFactory;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideViewModelFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ViewModelFactory get() {
    Objects.requireNonNull(module);
    return new ViewModelFactory();
  }
}
