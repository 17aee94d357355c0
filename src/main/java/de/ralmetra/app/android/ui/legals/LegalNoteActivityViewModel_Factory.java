package de.ralmetra.app.android.ui.legals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for LegalNoteActivityViewModel. It holds no provider fields, so get() receives no
 * dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegalNoteActivityViewModel_Factory implements Factory<LegalNoteActivityViewModel> {

    @Override
    public final Object get() {
        throw null;
    }
}
