/*
 * Dagger-generated injector for the display controller whose injectMembers does nothing, leaving
 * injection to the constructor.
 */
package de.ralmetra.app.android.babyworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BabyworldDisplayController_MembersInjector implements MembersInjector<BabyworldDisplayController> {
  @Override
  public void injectMembers(BabyworldDisplayController instance) {
  }

}
