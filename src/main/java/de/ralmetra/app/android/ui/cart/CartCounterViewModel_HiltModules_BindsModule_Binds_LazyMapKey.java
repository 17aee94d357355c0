package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Dagger map-key marker for the BindsModule. Its only member is the constant identifier.
 */
@IdentifierNameString
@DaggerGenerated
public final class CartCounterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int identifier = 0;
}
