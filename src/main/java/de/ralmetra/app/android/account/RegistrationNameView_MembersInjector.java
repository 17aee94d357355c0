/*
 * Dagger MembersInjector for RegistrationNameView; its injectMembers sets no fields on the
 * instance it is given.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RegistrationNameView_MembersInjector implements MembersInjector<RegistrationNameView> {
  @Override
  public void injectMembers(RegistrationNameView instance) {
  }
}
