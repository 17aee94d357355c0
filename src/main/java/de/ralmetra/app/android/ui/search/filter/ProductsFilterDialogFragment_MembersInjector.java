package de.ralmetra.app.android.ui.search.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.tracking.Tracking;

@DaggerGenerated
@QualifierMetadata
public final class ProductsFilterDialogFragment_MembersInjector implements MembersInjector<ProductsFilterDialogFragment> {
    /**
     * Assigns the field directly, so tracking must stay non-private in
     * ProductsFilterDialogFragment for this to compile.
     */
    public static void injectTracking(ProductsFilterDialogFragment productsFilterDialogFragment, Tracking tracking) {
        productsFilterDialogFragment.tracking = tracking;
    }
}
