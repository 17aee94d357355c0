/*
 * Entry-point interface installed in the fragment component for the categories fragment; it
 * declares no methods, so it offers no injection call of its own.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductsFilterCategoriesFragment.class
)
@GeneratedEntryPoint
public interface ProductsFilterCategoriesFragment_GeneratedInjector {
}
