package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.datetime.TimeProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory implements Factory<TimeProvider> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        // Returns the shared INSTANCE, not a new object, so every injected consumer reads time
        // through the same provider.
        return SystemTimeProvider.INSTANCE;
    }
}
