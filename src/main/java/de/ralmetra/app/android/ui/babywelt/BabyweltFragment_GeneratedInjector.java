/*
 * Declares a Hilt entry point, installed in the fragment component, whose one method injects the
 * fields of a BabyweltFragment.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BabyweltFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BabyweltFragment_GeneratedInjector {
  void injectBabyweltFragment(BabyweltFragment babyweltFragment);
}
