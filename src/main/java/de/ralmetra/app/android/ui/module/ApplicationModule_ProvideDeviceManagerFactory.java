/*
 * Creates a DeviceManager per get() from four inputs: an Android Context, the device web service,
 * SharedPreferences and the request-headers interceptor. They are fetched from their providers in
 * that order and passed to the constructor in the same order. No value is cached between calls, so
 * each call asks every provider again.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.android.business.web.DefaultRequestHeadersInterceptor;
import de.ralmetra.app.android.web.device.DeviceWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  /**
   * Used only to throw NullPointerException in get() if it is null.
   */
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceWebService> deviceWebServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DefaultRequestHeadersInterceptor> requestHeadersInterceptorProvider;

  /**
   * Saves the providers without calling any of them, so construction itself does no dependency
   * lookup.
   */
  public ApplicationModule_ProvideDeviceManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<DeviceWebService> deviceWebServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DefaultRequestHeadersInterceptor> requestHeadersInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceWebServiceProvider = deviceWebServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.requestHeadersInterceptorProvider = requestHeadersInterceptorProvider;
  }

  @Override
  public DeviceManager get() {
    ApplicationModule module = this.module;
    Context context = contextProvider.get();
    DeviceWebService deviceWebService = deviceWebServiceProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    DefaultRequestHeadersInterceptor requestHeadersInterceptor = requestHeadersInterceptorProvider.get();
    // The module check comes after all four provider calls, so those calls, and anything they
    // create, still happen when the module is null.
    Objects.requireNonNull(module);
    return new DeviceManager(context, deviceWebService, sharedPreferences, requestHeadersInterceptor);
  }
}
