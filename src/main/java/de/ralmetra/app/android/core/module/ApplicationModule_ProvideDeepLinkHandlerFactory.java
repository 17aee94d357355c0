/*
 * Creates a new DeepLinkHandler on each get() with its no-argument constructor and injects none of
 * its fields; the module only has to be non-null.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.DeepLinkHandler;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeepLinkHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkHandler get() {
    Objects.requireNonNull(module);
    return new DeepLinkHandler();
  }
}
