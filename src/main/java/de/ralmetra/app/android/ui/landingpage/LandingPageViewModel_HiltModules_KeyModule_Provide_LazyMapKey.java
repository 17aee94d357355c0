package de.ralmetra.app.android.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Map key constant for the key module provide binding; its value is 0.
     */
    public static final int provideKey = 0;
}
