package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartRequestHeadersInterceptor_Factory implements Factory<CartRequestHeadersInterceptor> {

    @Override
    public final CartRequestHeadersInterceptor get() {
        throw null;
    }
}
