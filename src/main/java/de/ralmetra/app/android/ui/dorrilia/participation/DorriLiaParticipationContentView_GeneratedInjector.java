/*
 * Hilt entry point for the view component. Hilt_DorriLiaParticipationContentView casts its
 * component to this interface and calls the method to fill in the content view's injected fields.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorriLiaParticipationContentView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DorriLiaParticipationContentView_GeneratedInjector {
  void injectDorriLiaParticipationContentView(
      DorriLiaParticipationContentView dorriLiaParticipationContentView);
}
