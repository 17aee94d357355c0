package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteConfigFactory_Factory implements Factory<RemoteConfigFactory> {

    public static final class InstanceHolder {
    }

    /**
     * RemoteConfigFactory is an object, so every call hands out its single instance.
     */
    @Override // javax.inject.Provider
    public RemoteConfigFactory get() {
        return RemoteConfigFactory.INSTANCE;
    }
}
