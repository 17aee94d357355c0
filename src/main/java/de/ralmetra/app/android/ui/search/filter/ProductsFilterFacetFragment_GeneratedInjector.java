/*
 * Entry-point interface in the fragment component for the facet fragment; with no methods
 * declared, it offers no injection call of its own.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductsFilterFacetFragment.class
)
@GeneratedEntryPoint
public interface ProductsFilterFacetFragment_GeneratedInjector {
}
