/*
 * Dagger factory for DefaultRequestHeadersInterceptor, taking an application Context, a World and
 * SharedPreferences; its wiring mirrors CartRequestHeadersInterceptor_Factory. create() stores the
 * three providers, and get() resolves one value from each per call. It forwards them through
 * newInstance() to the constructor in declaration order. The Context binding carries the
 * ApplicationContext qualifier listed in @QualifierMetadata. @ScopeMetadata names Singleton, yet
 * this class caches nothing and builds a new interceptor on every get().
 */
package de.ralmetra.app.android.business.web;

import android.content.Context;
import android.content.SharedPreferences;
import de.ralmetra.app.android.ui.system.World;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultRequestHeadersInterceptor_Factory implements Factory<DefaultRequestHeadersInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<World> worldProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DefaultRequestHeadersInterceptor_Factory(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.worldProvider = worldProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final DefaultRequestHeadersInterceptor get() {
        return newInstance(contextProvider.get(), worldProvider.get(), sharedPreferencesProvider.get());
    }

    public static DefaultRequestHeadersInterceptor_Factory create(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DefaultRequestHeadersInterceptor_Factory(contextProvider, worldProvider, sharedPreferencesProvider);
    }

    /**
     * Callable without providers when the context, world and preferences are already available.
     */
    public static DefaultRequestHeadersInterceptor newInstance(Context context, World world, SharedPreferences sharedPreferences) {
        return new DefaultRequestHeadersInterceptor(context, world, sharedPreferences);
    }
}
