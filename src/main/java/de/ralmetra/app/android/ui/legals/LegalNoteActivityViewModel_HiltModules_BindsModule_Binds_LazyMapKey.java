package de.ralmetra.app.android.ui.legals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LegalNoteActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * This is a compile-time constant, so readers copy the value instead of loading this class.
     */
    public static final int identifierKey = 0;
}
