package de.ralmetra.app.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * Always returns the shared Boolean.TRUE instance and reads no state, so every call gives an
     * equal result.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
