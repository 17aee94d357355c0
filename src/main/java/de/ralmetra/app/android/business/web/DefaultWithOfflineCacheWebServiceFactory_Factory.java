package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultWithOfflineCacheWebServiceFactory_Factory implements Factory<DefaultWithOfflineCacheWebServiceFactory> {

    @Override
    public final DefaultWithOfflineCacheWebServiceFactory get() {
        throw null;
    }
}
