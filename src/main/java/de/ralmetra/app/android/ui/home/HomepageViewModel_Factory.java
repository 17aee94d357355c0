package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomepageViewModel_Factory implements Factory<HomepageViewModel> {
    @Override
    public final HomepageViewModel get() {
        throw null;
    }
}
