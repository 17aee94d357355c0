/*
 * Dagger MembersInjector for RegistrationManager; its injectMembers sets no fields on the instance
 * it is given.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RegistrationManager_MembersInjector implements MembersInjector<RegistrationManager> {
  @Override
  public void injectMembers(RegistrationManager instance) {
  }
}
