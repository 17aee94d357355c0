/*
 * Dagger factory that builds a new AuthenticationManager on each get(), pulling every dependency
 * from its provider at that moment and reading the client id and secret from string resources. The
 * AuthenticationManager constructor reads the stored token, may set the Authorization header and
 * registers the session-clearing error action, so each get() repeats those effects. Whether one
 * instance is reused depends on how the component holding this factory scopes it.
 */
package de.ralmetra.app.android.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.util.EncryptUtil;
import de.ralmetra.app.android.webservices.TokenWebService;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthenticationManagerModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
    private final AuthenticationManagerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<ErrorHandlingRequestInterceptor>
                errorInterceptorProvider;

    private final Provider<RalmetraRequestInterceptor>
                requestInterceptorProvider;

    private final Provider<TokenWebService> tokenWebServiceProvider;

    private final Provider<TimeProvider> timeProviderProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public AuthenticationManagerModule_ProvideAuthenticationManagerFactory(final AuthenticationManagerModule module, final Provider<Context> contextProvider, final Provider<DaoSession> daoSessionProvider, final Provider<ErrorHandlingRequestInterceptor> errorInterceptorProvider, final Provider<RalmetraRequestInterceptor> requestInterceptorProvider, final Provider<TokenWebService> tokenWebServiceProvider, final Provider<TimeProvider> timeProviderProvider) {
        this.module = module;

        this.contextProvider = contextProvider;

        this.daoSessionProvider = daoSessionProvider;

        this.errorInterceptorProvider = errorInterceptorProvider;

        this.requestInterceptorProvider = requestInterceptorProvider;

        this.tokenWebServiceProvider = tokenWebServiceProvider;

        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public AuthenticationManager get() {
        // Every provider is resolved again on each call, so each provider's own scoping decides
        // whether managers share a DAO session, interceptors or web service.
        final Context context = contextProvider.get();
        final DaoSession daoSession = daoSessionProvider.get();
        final ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor = errorInterceptorProvider.get();
        final RalmetraRequestInterceptor requestInterceptor = requestInterceptorProvider.get();
        final TokenWebService tokenWebService = tokenWebServiceProvider.get();
        final TimeProvider timeProvider = timeProviderProvider.get();
        // The client id and secret resource strings go through EncryptUtil.decode before use, on
        // every call.
        return new AuthenticationManager(daoSession, errorHandlingRequestInterceptor, requestInterceptor,
                tokenWebService, timeProvider,
                EncryptUtil.decode(context.getString(R.string.configured_client_id)),
                EncryptUtil.decode(context.getString(R.string.configured_client_secret)));
    }
}
