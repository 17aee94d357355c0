package de.ralmetra.app.android.ui.cart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the Boolean that KeyModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        // Always supplies TRUE. No other value is ever provided.
        return Boolean.TRUE;
    }
}
