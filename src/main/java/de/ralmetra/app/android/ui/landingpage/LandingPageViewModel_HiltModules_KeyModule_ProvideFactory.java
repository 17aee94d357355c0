package de.ralmetra.app.android.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * The key module provider returns Boolean.TRUE on every get() call, regardless of any state.
     */
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
