package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultRequestHeadersInterceptor_Factory implements Factory<DefaultRequestHeadersInterceptor> {

    @Override
    public final DefaultRequestHeadersInterceptor get() {
        throw null;
    }
}
