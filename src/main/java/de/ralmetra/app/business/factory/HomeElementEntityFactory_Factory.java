package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeElementEntityFactory_Factory implements Factory<HomeElementEntityFactory> {

    public static final class InstanceHolder {
    }

    /**
     * Builds a new HomeElementEntityFactory on every call. There is no scope, so nothing is
     * cached.
     */
    @Override // javax.inject.Provider
    public HomeElementEntityFactory get() {
        return new HomeElementEntityFactory();
    }
}
