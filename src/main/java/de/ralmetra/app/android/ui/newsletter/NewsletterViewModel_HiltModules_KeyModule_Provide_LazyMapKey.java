package de.ralmetra.app.android.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewsletterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * This is also inlined as a compile-time constant wherever it is read.
     */
    public static final int mapKeyId = 0;
}
