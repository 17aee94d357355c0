package de.ralmetra.app.android.business.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding registered in the graph for the LegalNoteManager type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegalNoteManager_Factory implements Factory<LegalNoteManager> {
    @Override
    public final LegalNoteManager get() {
        throw null;
    }
}
