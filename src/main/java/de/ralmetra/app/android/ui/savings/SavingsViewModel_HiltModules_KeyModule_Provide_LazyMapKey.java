package de.ralmetra.app.android.ui.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the KeyModule entry of SavingsViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class SavingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key
        = 0;
}
