package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_Companion_ProvideWebConfigName$app_releaseFactory implements Factory<String> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        // A bare file name with no directory or scheme. Each injection receives this same name.
        return "config.json";
    }
}
