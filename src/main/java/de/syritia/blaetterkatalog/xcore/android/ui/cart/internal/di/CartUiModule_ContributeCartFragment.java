/*
 * Registers a CartFragment subcomponent builder in Dagger's injector-factory map under the
 * CartFragment class key, so a dispatching Android injector can look up the factory by a
 * fragment's class and build an injector for it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;

@Module
public abstract class CartUiModule_ContributeCartFragment {

  private CartUiModule_ContributeCartFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CartFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CartFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CartFragment> {}
  }
}
