/*
 * Entry point installed in the fragment component; the component implements
 * injectBabyweltCategoryFragment to fill the fragment's injected fields.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BabyweltCategoryFragment.class
)
public interface BabyweltCategoryFragment_GeneratedInjector {
  void injectBabyweltCategoryFragment(BabyweltCategoryFragment babyweltCategoryFragment);
}
