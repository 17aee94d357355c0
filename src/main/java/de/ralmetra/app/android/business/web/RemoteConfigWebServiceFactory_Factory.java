package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteConfigWebServiceFactory_Factory implements Factory<RemoteConfigWebServiceFactory> {

    @Override
    public final RemoteConfigWebServiceFactory get() {
        throw null;
    }
}
