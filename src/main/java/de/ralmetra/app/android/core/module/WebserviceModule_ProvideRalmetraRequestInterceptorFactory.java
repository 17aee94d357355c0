/*
 * Builds the request interceptor that stamps outgoing requests with client headers. Most values,
 * from app and platform versions to device ids, stored tokens and the API key, are computed once
 * in get() and saved as static headers; only the correlation id is registered as a supplier. A new
 * interceptor is built on each call.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.util.AppUtils;
import de.ralmetra.app.web.interceptor.DefaultRequestHeadersInterceptor;

import java.util.UUID;

import javax.inject.Provider;

@DaggerGenerated
public final class WebserviceModule_ProvideRalmetraRequestInterceptorFactory implements Factory {
private final WebserviceModule module;

private final Provider<Context> contextProvider;

private final Provider<SharedPreferences> preferencesProvider;

private final Provider<AppUtils> appUtilsProvider;

public WebserviceModule_ProvideRalmetraRequestInterceptorFactory(WebserviceModule module,
    Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
    Provider<AppUtils> appUtilsProvider) {
this.module = module;
this.contextProvider=contextProvider;
this.preferencesProvider=preferencesProvider;
this.appUtilsProvider=appUtilsProvider;
}

@Override public Object get(){
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    AppUtils appUtils = appUtilsProvider.get();
    RalmetraRequestInterceptor interceptor = new RalmetraRequestInterceptor();
    // Header values are taken from AppUtils and Context when get() runs; the build number is
    // converted with String.valueOf before storing.
    interceptor.putStaticHeader("Platform-Version", appUtils.getPlatformVersion());
    interceptor.putStaticHeader("Reuse-Identifier", DefaultRequestHeadersInterceptor.storedIdentifier(context, preferences, null));
    interceptor.putStaticHeader("App-Version", appUtils.getAppVersion());
    interceptor.putStaticHeader("Build-Number", String.valueOf(appUtils.getBuildNumber()));
    interceptor.putStaticHeader("Platform", appUtils.getPlatform());
    interceptor.putStaticHeader("Android-Id", DeviceManager.getAndroidId(context));
    // Build.SERIAL may be null, and a null is replaced by an empty string so putStaticHeader never
    // receives null here.
    String serial = Build.SERIAL;
    interceptor.putStaticHeader("Build-Serial", serial == null ? "" : serial);
    // These two headers are added only when their preference keys exist; because values are read
    // now, a token stored after this interceptor is built does not appear in its headers.
    if (preferences.contains("fcm_token_key")) {
        interceptor.putStaticHeader("Firebase-Token", preferences.getString("fcm_token_key", ""));
    }
    if (preferences.contains("gaid_key")) {
        interceptor.putStaticHeader("Google-Ad-Id", preferences.getString("gaid_key", ""));
    }
    interceptor.putStaticHeader("x-api-key", context.getString(R.string.configured_api_x_key));
    // The correlation id is produced per request rather than fixed once.
    interceptor.putHeader("x-correlation-id", () -> UUID.randomUUID().toString());
    return interceptor;
}
}
