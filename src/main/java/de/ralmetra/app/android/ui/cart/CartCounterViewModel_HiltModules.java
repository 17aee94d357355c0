/*
 * Registers CartCounterViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into a map keyed lazily by the view model class. KeyModule adds the same class key to
 * the key set. Both entries use the same class key, so removing either one unregisters the view
 * model.
 */
package de.ralmetra.app.android.ui.cart;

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
 * Groups the two Hilt modules for CartCounterViewModel: BindsModule goes into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = CartCounterViewModel.class
)
public final class CartCounterViewModel_HiltModules {
  /**
   * The private constructor makes this holder impossible to instantiate; only its nested modules
   * are used.
   */
  private CartCounterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract and has no body. Dagger uses the parameter's binding as the map
     * value under the CartCounterViewModel key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CartCounterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CartCounterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key carries information here, because the returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CartCounterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
