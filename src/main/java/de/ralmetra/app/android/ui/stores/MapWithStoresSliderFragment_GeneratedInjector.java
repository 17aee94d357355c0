/*
 * Hilt entry point installed in the fragment component. Its one method lets that component inject
 * the fields of a MapWithStoresSliderFragment instance.
 */
package de.ralmetra.app.android.ui.stores;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapWithStoresSliderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapWithStoresSliderFragment_GeneratedInjector {
  void injectMapWithStoresSliderFragment(MapWithStoresSliderFragment mapWithStoresSliderFragment);
}
