package de.ralmetra.app.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainNavigationController_Factory implements Factory<MainNavigationController> {
    @Override
    public final MainNavigationController get() {
        throw null;
    }
}
