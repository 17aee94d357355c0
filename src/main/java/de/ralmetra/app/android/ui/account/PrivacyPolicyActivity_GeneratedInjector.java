/*
 * Entry point in the activity component; Hilt_PrivacyPolicyActivity casts its component to this
 * interface and calls inject once to fill PrivacyPolicyActivity's fields.
 */
package de.ralmetra.app.android.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacyPolicyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrivacyPolicyActivity_GeneratedInjector {
  void inject(PrivacyPolicyActivity privacyPolicyActivity);
}
