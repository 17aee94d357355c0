package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaTiersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Always answers true.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
