/*
 * Dagger factory creating CartRequestHeadersInterceptor from an application Context, a World and
 * SharedPreferences. create() captures the three providers; get() resolves each once per call, in
 * the constructor's argument order, and passes them through newInstance(). @QualifierMetadata
 * records that the Context dependency carries Hilt's ApplicationContext qualifier, and
 * @ScopeMetadata names javax.inject.Singleton. The factory itself caches nothing, so each get()
 * constructs a new interceptor.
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
public final class CartRequestHeadersInterceptor_Factory implements Factory<CartRequestHeadersInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<World> worldProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CartRequestHeadersInterceptor_Factory(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.worldProvider = worldProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final CartRequestHeadersInterceptor get() {
        return newInstance(contextProvider.get(), worldProvider.get(), sharedPreferencesProvider.get());
    }

    public static CartRequestHeadersInterceptor_Factory create(Provider<Context> contextProvider, Provider<World> worldProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CartRequestHeadersInterceptor_Factory(contextProvider, worldProvider, sharedPreferencesProvider);
    }

    /**
     * Direct construction path for callers holding the three dependencies; its argument order
     * matches the constructor.
     */
    public static CartRequestHeadersInterceptor newInstance(Context context, World world, SharedPreferences sharedPreferences) {
        return new CartRequestHeadersInterceptor(context, world, sharedPreferences);
    }
}
