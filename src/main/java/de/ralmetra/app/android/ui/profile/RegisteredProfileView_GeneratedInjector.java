/*
 * Hilt entry point installed in the view component; its single method lets that component set the
 * injected fields of a RegisteredProfileView.
 */
package de.ralmetra.app.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = RegisteredProfileView.class
)
@GeneratedEntryPoint
public interface RegisteredProfileView_GeneratedInjector {
  void injectRegisteredProfileView(RegisteredProfileView registeredProfileView);
}
