/*
 * Entry point in the view component through which Hilt_RegistrationNameView injects
 * RegistrationNameView when that view is constructed.
 */
package de.ralmetra.app.android.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationNameView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RegistrationNameView_GeneratedInjector {
  void inject(RegistrationNameView registrationNameView);
}
