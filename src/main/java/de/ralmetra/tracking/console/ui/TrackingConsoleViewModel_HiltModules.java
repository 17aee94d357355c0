/*
 * Registers TrackingConsoleViewModel with Hilt's ViewModel lookup. One module binds the class into
 * the ViewModel map, and the other adds its class key to the key set that marks which view models
 * Hilt creates.
 */
package de.ralmetra.tracking.console.ui;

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
 * Groups the two Hilt modules for TrackingConsoleViewModel: BindsModule goes into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = TrackingConsoleViewModel.class
)
public final class TrackingConsoleViewModel_HiltModules {
  /**
   * Private constructors here and in the nested modules block instantiation; the modules act only
   * through their annotations and methods.
   */
  private TrackingConsoleViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class name resolved lazily, the same key KeyModule uses, so the map entry and
     * the key-set entry line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TrackingConsoleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrackingConsoleViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrackingConsoleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the key it is stored under is what marks the class.
      return true;
    }
  }
}
