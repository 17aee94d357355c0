package de.ralmetra.app.android.ui.product.reviews;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules declare no members. They carry only their annotations.
 */
@OriginatingElement
public final class ProductReviewsViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
