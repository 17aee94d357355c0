package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for RemoteConfigViewModel, marked as generated code.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigViewModel_Factory implements Factory<RemoteConfigViewModel> {
    @Override
    public final RemoteConfigViewModel get() {
        throw null;
    }
}
