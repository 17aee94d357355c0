/*
 * Injects nothing into ProfileActivity, because injectMembers has an empty body.
 */
package de.ralmetra.app.android.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  @Override
  public void injectMembers(ProfileActivity instance) {
  }
}
