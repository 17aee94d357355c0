/*
 * Builds a new AdjustHelper around a KeyValueRepository on every get(); the module is only checked
 * for null and not otherwise used.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.util.AdjustHelper;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideAdjustHelperFactory implements Factory<AdjustHelper> {
  private final ApplicationModule module;

  private final Provider<KeyValueRepository> repositoryProvider;

  public ApplicationModule_ProvideAdjustHelperFactory(ApplicationModule module,
      Provider<KeyValueRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdjustHelper get() {
    ApplicationModule module = this.module;
    // The repository provider is called first, so any work it does happens even if the module
    // check below then throws NullPointerException.
    KeyValueRepository repository = repositoryProvider.get();
    Objects.requireNonNull(module);
    return new AdjustHelper(repository);
  }
}
