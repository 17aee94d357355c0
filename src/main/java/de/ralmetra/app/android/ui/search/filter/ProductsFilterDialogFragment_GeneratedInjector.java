/*
 * Entry point in the fragment component through which the filter dialog fragment receives its
 * injected members.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductsFilterDialogFragment.class
)
@GeneratedEntryPoint
public interface ProductsFilterDialogFragment_GeneratedInjector {
    /**
     * Called with the fragment instance to fill its injected fields.
     */
    void injectProductsFilterDialogFragment(ProductsFilterDialogFragment productsFilterDialogFragment);
}
