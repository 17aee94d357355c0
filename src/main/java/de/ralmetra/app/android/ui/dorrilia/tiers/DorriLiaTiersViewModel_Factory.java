package de.ralmetra.app.android.ui.dorrilia.tiers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DorriLiaTiersViewModel_Factory implements Factory<DorriLiaTiersViewModel> {
    @Override
    public DorriLiaTiersViewModel get() {
        throw null;
    }
}
