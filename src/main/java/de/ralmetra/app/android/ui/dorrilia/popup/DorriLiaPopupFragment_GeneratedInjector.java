/*
 * Declares the entry point Hilt installs in FragmentComponent; Hilt_DorriLiaPopupFragment casts
 * its component to this type and calls injectFragment on the first attach.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorriLiaPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorriLiaPopupFragment_GeneratedInjector {
  void injectFragment(DorriLiaPopupFragment dorriLiaPopupFragment);
}
