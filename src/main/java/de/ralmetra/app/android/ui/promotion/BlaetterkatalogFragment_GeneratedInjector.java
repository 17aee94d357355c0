/*
 * Entry point installed in the fragment component: Hilt_BlaetterkatalogFragment casts its
 * component to this type on first attach and calls inject to set the fragment's fields.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlaetterkatalogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlaetterkatalogFragment_GeneratedInjector {
  void inject(BlaetterkatalogFragment blaetterkatalogFragment);
}
