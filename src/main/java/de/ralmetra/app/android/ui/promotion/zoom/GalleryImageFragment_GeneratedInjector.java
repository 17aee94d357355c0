/*
 * Entry point installed in the fragment component. Hilt_GalleryImageFragment casts that component
 * to this interface and calls injectFragment on the first attach.
 */
package de.ralmetra.app.android.ui.promotion.zoom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GalleryImageFragment.class)
@GeneratedEntryPoint
public interface GalleryImageFragment_GeneratedInjector {
  void injectFragment(GalleryImageFragment fragment);
}
