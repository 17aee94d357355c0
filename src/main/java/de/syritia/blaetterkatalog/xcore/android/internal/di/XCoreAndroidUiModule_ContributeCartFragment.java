/*
 * Wires CartFragment into dagger.android injection through its own subcomponent.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeCartFragment {
  private XCoreAndroidUiModule_ContributeCartFragment() {}

  /**
   * Registers the builder under CartFragment.class, which is the key looked up when a CartFragment
   * asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CartFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CartFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
    /**
     * Seeded with the CartFragment instance before the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CartFragment> {}
  }
}
