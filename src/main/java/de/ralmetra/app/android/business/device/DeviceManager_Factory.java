/*
 * Dagger factory that builds DeviceManager from four providers. Each get call pulls one value from
 * every provider and passes them, in constructor order, to newInstance; create only wraps the
 * providers in a new factory. The metadata annotations record the ApplicationContext qualifier and
 * Singleton scope, yet get itself constructs a new manager on every call, so any single-instance
 * behaviour comes from how Dagger wraps this factory.
 */
package de.ralmetra.app.android.business.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import android.content.SharedPreferences;
import de.ralmetra.app.web.device.api.DeviceApi;
import de.ralmetra.app.web.interceptor.RequestHeadersInterceptor;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RequestHeadersInterceptor> requestHeadersInterceptorProvider;

  public DeviceManager_Factory(Provider<Context> contextProvider, Provider<DeviceApi> deviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RequestHeadersInterceptor> requestHeadersInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.requestHeadersInterceptorProvider = requestHeadersInterceptorProvider;
  }

  @Override
  public DeviceManager get() {
    // Providers are queried afresh on each call, so unscoped dependencies are newly obtained for
    // every manager built.
    return newInstance(contextProvider.get(), deviceApiProvider.get(), sharedPreferencesProvider.get(), requestHeadersInterceptorProvider.get());
  }

  public static DeviceManager_Factory create(Provider<Context> contextProvider, Provider<DeviceApi> deviceApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RequestHeadersInterceptor> requestHeadersInterceptorProvider) {
    return new DeviceManager_Factory(contextProvider, deviceApiProvider, sharedPreferencesProvider, requestHeadersInterceptorProvider);
  }

  /**
   * Calls the constructor directly without checks, so null arguments are passed through unchanged.
   */
  public static DeviceManager newInstance(Context context, DeviceApi deviceApi, SharedPreferences sharedPreferences, RequestHeadersInterceptor requestHeadersInterceptor) {
    return new DeviceManager(context, deviceApi, sharedPreferences, requestHeadersInterceptor);
  }
}
