/*
 * Entry point on the fragment-scoped Hilt component. Hilt_ProductDetailsFragment casts its
 * component to this interface and calls inject during onAttach to fill ProductDetailsFragment's
 * dependencies.
 */
package de.ralmetra.app.android.ui.product;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductDetailsFragment_GeneratedInjector {
  void inject(ProductDetailsFragment productDetailsFragment);
}
