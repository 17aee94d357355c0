/*
 * Implements Dagger's MembersInjector for TrackingPopupController with an injectMembers that
 * leaves the instance unchanged.
 */
package de.ralmetra.app.android.core.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrackingPopupController_MembersInjector implements MembersInjector<TrackingPopupController> {

  @Override
  public void injectMembers(TrackingPopupController instance) {
  }
}
