package de.ralmetra.app.android.ui.legals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegalNoteActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * Always returns the same Boolean.TRUE instance, and nothing is created per call.
     */
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
