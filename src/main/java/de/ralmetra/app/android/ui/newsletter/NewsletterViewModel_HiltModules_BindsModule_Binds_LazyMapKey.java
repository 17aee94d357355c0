package de.ralmetra.app.android.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewsletterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * This is a constant variable, so readers inline the 0 and must be recompiled if it changes.
     */
    public static final int mapKeyId = 0;
}
