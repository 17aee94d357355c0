package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartWebServiceFactory_Factory implements Factory<CartWebServiceFactory> {

    @Override
    public final CartWebServiceFactory get() {
        throw null;
    }
}
