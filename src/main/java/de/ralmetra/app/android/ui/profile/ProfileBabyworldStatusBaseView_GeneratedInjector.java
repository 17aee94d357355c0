/*
 * Hilt view-component entry point that Hilt_ProfileBabyworldStatusBaseView casts its component to;
 * its inject method takes the ProfileBabyworldStatusView subclass, not the base type.
 */
package de.ralmetra.app.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
  topLevelClass = ProfileBabyworldStatusBaseView.class
)
@GeneratedEntryPoint
public interface ProfileBabyworldStatusBaseView_GeneratedInjector {
  void inject(ProfileBabyworldStatusView profileBabyWorldStatusBaseView);
}
