package de.ralmetra.app.android.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Map key constant for the binds module binding; its value is 0.
     */
    public static final int bindingKey = 0;
}
