package de.ralmetra.app.android.ui.dorrilia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaAnimationHelper_Factory implements Factory<DorriLiaAnimationHelper> {
    @Override
    public final DorriLiaAnimationHelper get() {
        throw null;
    }
}
