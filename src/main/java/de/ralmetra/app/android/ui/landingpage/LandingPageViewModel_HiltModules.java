/*
 * Registers LandingPageViewModel with Hilt's ViewModel map in two parts: a binding from the class
 * key to the ViewModel instance, and a key-set entry marking that class as available.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two Hilt modules for LandingPageViewModel: BindsModule goes into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = LandingPageViewModel.class
)
public final class LandingPageViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two modules.
   */
  private LandingPageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected LandingPageViewModel into the map under its lazy class key, as a plain
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LandingPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the map entry under the class key is what places the ViewModel in the
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
