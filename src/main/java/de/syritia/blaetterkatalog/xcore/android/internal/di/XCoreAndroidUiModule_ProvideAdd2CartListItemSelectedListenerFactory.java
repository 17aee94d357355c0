/*
 * Turns a CartHandler into the item-selected listener type declared by Add2CartListFragment, by
 * passing the handler from its provider to
 * XCoreAndroidUiModule.provideAdd2CartListItemSelectedListener. An instance flows from get() to
 * provideInstance, which resolves the provider. It then reaches the proxy method, which makes the
 * module call.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListFragment;

import javax.inject.Provider;

/**
 * Holds only the provider, not a built listener, so every get() returns whatever the module method
 * yields for the handler that the provider returns at that moment.
 */
public final class XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory implements Factory<Add2CartListFragment.OnAdd2CartListItemSelectedListener> {
  private final Provider<CartHandler> cartHandlerProvider;

  public XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory(
      Provider<CartHandler> cartHandlerProvider) {
    this.cartHandlerProvider = cartHandlerProvider;
  }

  @Override
  public Add2CartListFragment.OnAdd2CartListItemSelectedListener get() {
    return provideInstance(cartHandlerProvider);
  }

  public static XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory create(
      Provider<CartHandler> cartHandlerProvider) {
    return new XCoreAndroidUiModule_ProvideAdd2CartListItemSelectedListenerFactory(cartHandlerProvider);
  }

  public static Add2CartListFragment.OnAdd2CartListItemSelectedListener provideInstance(
      Provider<CartHandler> cartHandlerProvider) {
    return proxyProvideAdd2CartListItemSelectedListener(cartHandlerProvider.get());
  }

  /**
   * Usable without a provider when a CartHandler is already at hand. A null listener from the
   * module method raises a NullPointerException with the given message.
   */
  public static Add2CartListFragment.OnAdd2CartListItemSelectedListener proxyProvideAdd2CartListItemSelectedListener(
      CartHandler cartHandler) {
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAdd2CartListItemSelectedListener(cartHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
