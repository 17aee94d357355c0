package de.ralmetra.app.android.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the Provider for LandingPageViewModel.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
    @Override // javax.inject.Provider
    public final LandingPageViewModel get() {
        throw null;
    }
}
