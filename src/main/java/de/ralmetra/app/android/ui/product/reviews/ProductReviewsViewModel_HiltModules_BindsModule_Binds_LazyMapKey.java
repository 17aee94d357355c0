package de.ralmetra.app.android.ui.product.reviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds only the int constant lazyClassKey, fixed at 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class ProductReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyClassKey = 0;
}
