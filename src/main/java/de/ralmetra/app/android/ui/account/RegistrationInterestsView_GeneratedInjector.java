/*
 * Entry point in the view component through which Hilt_RegistrationInterestsView injects
 * RegistrationInterestsView; it is called from that view's constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationInterestsView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RegistrationInterestsView_GeneratedInjector {
  void inject(RegistrationInterestsView registrationInterestsView);
}
