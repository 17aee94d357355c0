package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CampaignsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always returns true; no state or input affects the value.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
