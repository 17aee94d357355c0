package de.ralmetra.app.android.ui.product.reviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get always returns Boolean.TRUE. Its InstanceHolder declares nothing.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
