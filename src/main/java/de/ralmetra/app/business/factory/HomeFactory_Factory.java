package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeFactory_Factory implements Factory<HomeFactory> {

    public static final class InstanceHolder {
    }

    /**
     * Every call returns a fresh HomeFactory. Instances are never reused.
     */
    @Override // javax.inject.Provider
    public HomeFactory get() {
        return new HomeFactory();
    }
}
