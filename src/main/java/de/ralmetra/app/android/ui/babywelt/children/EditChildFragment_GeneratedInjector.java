/*
 * Entry point installed in the fragment component. Hilt_EditChildFragment casts its component to
 * this type and calls inject when the fragment attaches.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditChildFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EditChildFragment_GeneratedInjector {
  void inject(EditChildFragment editChildFragment);
}
