package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.remoteconfig.impl.RemoteConfigApiFactory;

/**
 * Nothing is cached here. Every get call builds a new BrotliRemoteConfigApiFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_RemoteConfigApiFactory$app_releaseFactory implements Factory<RemoteConfigApiFactory> {

    public static final class InstanceHolder {}

    /**
     * Static entry point that also returns a fresh instance, the same as get.
     */
    public static BrotliRemoteConfigApiFactory provideRemoteConfigApiFactory() {
        return new BrotliRemoteConfigApiFactory();
    }

    @Override
    public final Object get() {
        return new BrotliRemoteConfigApiFactory();
    }
}
