package de.ralmetra.app.android.ui.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The class holds nothing but this constant, which is always 0.
 */
@IdentifierNameString
@DaggerGenerated
public final class CampaignsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
