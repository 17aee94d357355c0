/*
 * Dagger MembersInjector for RegistrationInterestsView; its injectMembers sets no fields on the
 * instance it is given.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RegistrationInterestsView_MembersInjector implements MembersInjector<RegistrationInterestsView> {
  @Override
  public void injectMembers(RegistrationInterestsView instance) {
  }
}
