/*
 * Dagger factory for RemoteConfigWebServiceFactory, whose sole dependency is Gson. create() keeps
 * the provider, and each get() resolves it and constructs a new instance through newInstance(). No
 * caching happens here despite the Singleton in @ScopeMetadata.
 */
package de.ralmetra.app.android.business.web;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigWebServiceFactory_Factory implements Factory<RemoteConfigWebServiceFactory> {
    private final Provider<Gson> gsonProvider;

    public RemoteConfigWebServiceFactory_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final RemoteConfigWebServiceFactory get() {
        return newInstance(gsonProvider.get());
    }

    public static RemoteConfigWebServiceFactory_Factory create(Provider<Gson> gsonProvider) {
        return new RemoteConfigWebServiceFactory_Factory(gsonProvider);
    }

    /**
     * Builds the factory directly from an existing Gson instance.
     */
    public static RemoteConfigWebServiceFactory newInstance(Gson gson) {
        return new RemoteConfigWebServiceFactory(gson);
    }
}
