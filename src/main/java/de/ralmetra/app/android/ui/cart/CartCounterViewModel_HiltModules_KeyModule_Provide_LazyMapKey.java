package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Dagger map-key marker for the KeyModule. Its only member is the constant identifier.
 */
@IdentifierNameString
@DaggerGenerated
public final class CartCounterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int identifier = 0;
}
