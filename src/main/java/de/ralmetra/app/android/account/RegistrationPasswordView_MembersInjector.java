/*
 * Dagger MembersInjector for RegistrationPasswordView; its injectMembers sets no fields on the
 * instance it is given.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RegistrationPasswordView_MembersInjector implements MembersInjector<RegistrationPasswordView> {
  @Override
  public void injectMembers(RegistrationPasswordView instance) {
  }
}
