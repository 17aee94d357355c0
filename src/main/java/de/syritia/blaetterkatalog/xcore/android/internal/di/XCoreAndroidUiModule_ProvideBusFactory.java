/*
 * Exposes the Otto Bus from XCoreAndroidUiModule.provideBus through Dagger's Factory interface,
 * calling the module method anew on each get().
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XCoreAndroidUiModule_ProvideBusFactory implements Factory<Bus> {
  /**
   * Stateless, so create() always returns this one instance.
   */
  private static final XCoreAndroidUiModule_ProvideBusFactory INSTANCE = new XCoreAndroidUiModule_ProvideBusFactory();

  @Override
  public Bus get() {
    return provideInstance();
  }

  public static XCoreAndroidUiModule_ProvideBusFactory create() {
    return INSTANCE;
  }

  public static Bus provideInstance() {
    return proxyProvideBus();
  }

  public static Bus proxyProvideBus() {
    // A null bus fails here with NullPointerException.
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
