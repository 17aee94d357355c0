package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory implements Factory<String> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        // The scheme already ends with the colon and two slashes, so callers append only the path.
        return "ralmetra://";
    }
}
