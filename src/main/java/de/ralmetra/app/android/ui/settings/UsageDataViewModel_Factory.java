package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UsageDataViewModel_Factory implements Factory<UsageDataViewModel> {
    @Override
    public final UsageDataViewModel get() {
        throw null;
    }
}
