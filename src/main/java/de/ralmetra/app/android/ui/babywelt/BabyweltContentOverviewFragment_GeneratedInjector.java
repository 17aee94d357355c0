/*
 * Hilt entry point installed in the fragment component, which implements it so that injectFragment
 * can fill the fragment's injected fields.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BabyweltContentOverviewFragment.class
)
public interface BabyweltContentOverviewFragment_GeneratedInjector {
  void injectFragment(BabyweltContentOverviewFragment fragment);
}
