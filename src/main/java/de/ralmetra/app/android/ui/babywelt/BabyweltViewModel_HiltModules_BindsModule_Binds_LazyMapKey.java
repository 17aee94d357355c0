package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds no members. It only carries the lazy map key annotation for the binds module.
 */
@IdentifierNameString
@DaggerGenerated
public final class BabyweltViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
}
