/*
 * Supplies a DeviceManager on request. Each call to get() asks the four injected providers for a
 * context, a device web service, shared preferences and a request interceptor, then passes them to
 * a newly built DeviceManager. The module reference is only null-checked and never called.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.webservices.DeviceWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceWebService> deviceWebServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RalmetraRequestInterceptor> requestInterceptorProvider;

  /**
   * Stores the module and the providers without querying them; nothing is resolved until get()
   * runs.
   */
  public ApplicationModule_ProvideDeviceManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<DeviceWebService> deviceWebServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RalmetraRequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceWebServiceProvider = deviceWebServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public DeviceManager get() {
    Context context = contextProvider.get();
    DeviceWebService deviceWebService = deviceWebServiceProvider.get();
    SharedPreferences prefs = preferencesProvider.get();
    RalmetraRequestInterceptor interceptor = requestInterceptorProvider.get();
    // Runs after all four providers have been queried, so their side effects still happen when a
    // null module then throws NullPointerException.
    Objects.requireNonNull(module);
    return new DeviceManager(context, deviceWebService, prefs, interceptor);
  }
}
