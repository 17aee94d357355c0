/*
 * Entry point installed in FragmentComponent; Hilt_HomeFragment casts its component to this type
 * and calls inject on first attach.
 */
package de.ralmetra.app.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment Unsafe);
}
