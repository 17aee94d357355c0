package de.ralmetra.app.android.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsletterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // The factory always returns TRUE and holds no state, so every call gives the same value.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
