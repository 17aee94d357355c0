package de.ralmetra.app.android.ui.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Referenced by name as a lazy map key; the identifier is a compile-time constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class BlaetterkatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int identifier = 0;
}
