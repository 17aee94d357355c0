/*
 * Hilt entry point for the fragment component. Hilt_DorriLiaParticipationFragment casts its
 * component to this interface and calls the method to inject the fragment's fields.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorriLiaParticipationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorriLiaParticipationFragment_GeneratedInjector {
  void injectDorriLiaParticipationFragment(DorriLiaParticipationFragment dorriLiaParticipationFragment);
}
