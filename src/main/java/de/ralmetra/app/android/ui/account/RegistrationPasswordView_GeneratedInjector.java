/*
 * A Hilt entry point installed in ViewComponent, through which the view component performs field
 * injection on a RegistrationPasswordView.
 */
package de.ralmetra.app.android.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationPasswordView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface RegistrationPasswordView_GeneratedInjector {
  void injectMembers(RegistrationPasswordView registrationPasswordView);
}
