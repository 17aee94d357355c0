/*
 * Entry point in the fragment component. Hilt_SGHomeFragment casts its generated component to this
 * interface and calls inject on attach.
 */
package de.ralmetra.app.android.ui.scanandgo;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SGHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SGHomeFragment_GeneratedInjector {
  void inject(SGHomeFragment fragment);
}
