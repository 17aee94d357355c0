package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultWebServiceFactory_Factory implements Factory<DefaultWebServiceFactory> {

    @Override
    public final DefaultWebServiceFactory get() {
        throw null;
    }
}
