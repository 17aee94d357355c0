/*
 * Registers ProfileViewModel under a lazy class key in two Hilt maps. BindsModule maps the key to
 * the view model itself, and KeyModule maps it to true in the HiltViewModelMap.KeySet map.
 */
package de.ralmetra.app.android.ui.profile;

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
 * Groups the two Hilt modules for ProfileViewModel: BindsModule goes into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  /**
   * The private constructors on the holder and both modules keep them from being instantiated;
   * only their annotations and their static or abstract members are used.
   */
  private ProfileViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
