package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for CartCounterViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartCounterViewModel_Factory implements Factory<CartCounterViewModel> {
    @Override
    public final CartCounterViewModel get() {
        throw null;
    }
}
