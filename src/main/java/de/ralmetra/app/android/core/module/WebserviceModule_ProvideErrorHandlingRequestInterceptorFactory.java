/*
 * Assembles an ErrorHandlingRequestInterceptor from four injected dependencies each time get() is
 * called. Context, preferences and account info are resolved immediately, while the logging
 * repository is handed over as a Lazy so it is only built when the interceptor first asks for it.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.LoggingRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class WebserviceModule_ProvideErrorHandlingRequestInterceptorFactory implements Factory {
private final WebserviceModule module;

private final Provider<Context> contextProvider;

private final Provider<SharedPreferences> preferencesProvider;

private final Provider<AccountInfo> accountInfoProvider;

private final Provider<LoggingRepository> loggingRepositoryProvider;

public WebserviceModule_ProvideErrorHandlingRequestInterceptorFactory(WebserviceModule module,
    Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
    Provider<AccountInfo> accountInfoProvider,
    Provider<LoggingRepository> loggingRepositoryProvider) {
this.module = module;
this.contextProvider=contextProvider;
this.preferencesProvider=preferencesProvider;
this.accountInfoProvider=accountInfoProvider;
this.loggingRepositoryProvider=loggingRepositoryProvider;
}

@Override public Object get(){
    Context context = contextProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy creates the repository
    // and later calls return that same instance; deferring it means no repository is built unless
    // the interceptor actually uses it.
    Lazy<LoggingRepository> loggingRepository = DoubleCheck.lazy(loggingRepositoryProvider);
    return new ErrorHandlingRequestInterceptor(context, preferences, accountInfo, loggingRepository);
}
}
