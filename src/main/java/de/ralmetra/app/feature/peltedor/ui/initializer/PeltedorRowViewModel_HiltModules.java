/*
 * Hilt modules that register PeltedorRowViewModel in Hilt's view model maps. BindsModule puts the
 * view model into the map under its class key. KeyModule adds the same class key, with the value
 * true, to the key set.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PeltedorRowViewModel.class
)
public final class PeltedorRowViewModel_HiltModules {

  /**
   * The binding installs into ViewModelComponent, the key (KeyModule below) into
   * ActivityRetainedComponent, as Hilt generates them.
   */
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    /**
     * The private constructor stops this abstract module from being instantiated; Dagger only
     * reads its binds declaration.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PeltedorRowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PeltedorRowViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PeltedorRowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set only needs the key to be present, so the value is a constant true.
      return true;
    }
  }
}
