package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ErrorHandlingRequestInterceptor_Factory implements Factory<ErrorHandlingRequestInterceptor> {

    @Override
    public final ErrorHandlingRequestInterceptor get() {
        throw null;
    }
}
