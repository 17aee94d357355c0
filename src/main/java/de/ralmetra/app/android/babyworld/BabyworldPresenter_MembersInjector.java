/*
 * Member injector whose injectMembers leaves the presenter unchanged; the presenter asks Injector
 * for its fields in onCreate.
 */
package de.ralmetra.app.android.babyworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BabyworldPresenter_MembersInjector implements MembersInjector<BabyworldPresenter> {
  @Override
  public void injectMembers(BabyworldPresenter instance) {
  }
}
