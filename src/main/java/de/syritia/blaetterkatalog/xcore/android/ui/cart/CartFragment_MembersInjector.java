/*
 * Fills a CartFragment's injected fields from three Dagger providers. injectMembers first sets the
 * child-fragment Android injector through the DaggerFragment helper, then writes cartHandler and
 * bus straight into the fragment. The static inject methods allow the same field writes without a
 * provider. Each injection calls get() on every provider, so whether instances are shared depends
 * on how the providers are bound.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<CartHandler> cartHandlerProvider;

  private final Provider<Bus> busProvider;

  public CartFragment_MembersInjector(
          Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
          Provider<CartHandler> cartHandlerProvider,
          Provider<Bus> busProvider) {
  
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  
    this.cartHandlerProvider = cartHandlerProvider;
  
    this.busProvider = busProvider;
  }

  public static MembersInjector<CartFragment> create(
          Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
          Provider<CartHandler> cartHandlerProvider,
          Provider<Bus> busProvider) {
    return new CartFragment_MembersInjector(childFragmentInjectorProvider, cartHandlerProvider, busProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Members of the DaggerFragment superclass are injected before this class's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectCartHandler(instance, cartHandlerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so cartHandler and bus must be visible from this package in
   * CartFragment.
   */
  public static void injectCartHandler(CartFragment instance, CartHandler cartHandler) {
    instance.cartHandler = cartHandler;
  }

  public static void injectBus(CartFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
