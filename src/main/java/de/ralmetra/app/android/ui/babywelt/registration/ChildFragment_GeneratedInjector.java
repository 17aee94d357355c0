/*
 * Hilt entry point, installed in the fragment component, through which a ChildFragment receives
 * its injected members.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildFragment_GeneratedInjector {
  void injectMembers(ChildFragment childFragment);
}
