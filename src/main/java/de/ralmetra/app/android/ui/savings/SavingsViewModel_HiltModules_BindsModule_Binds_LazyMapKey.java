package de.ralmetra.app.android.ui.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the BindsModule entry of SavingsViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class SavingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key
        = 0;
}
