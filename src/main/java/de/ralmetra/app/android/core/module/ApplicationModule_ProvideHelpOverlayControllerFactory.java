/*
 * Wraps the KeyValueRepository from its provider into a new HelpOverlayController each time get()
 * is called; the module field is only null-checked.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.helpoverlay.HelpOverlayController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideHelpOverlayControllerFactory implements Factory<HelpOverlayController> {
  private final ApplicationModule module;

  private final Provider<KeyValueRepository> repositoryProvider;

  public ApplicationModule_ProvideHelpOverlayControllerFactory(ApplicationModule module,
      Provider<KeyValueRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpOverlayController get() {
    KeyValueRepository repository = repositoryProvider.get();
    // Throws NullPointerException for a null module, but only after the repository has been
    // fetched.
    Objects.requireNonNull(module);
    return new HelpOverlayController(repository);
  }
}
