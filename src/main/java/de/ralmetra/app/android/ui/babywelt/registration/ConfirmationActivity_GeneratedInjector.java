/*
 * Hilt entry point, installed in the activity component, through which a ConfirmationActivity
 * receives its injected members.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConfirmationActivity_GeneratedInjector {
  void injectMembers(ConfirmationActivity confirmationActivity);
}
