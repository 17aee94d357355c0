/*
 * Dagger members injector for ProfileEditActivity; injectMembers leaves the instance untouched and
 * assigns none of its fields.
 */
package de.ralmetra.app.android.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProfileEditActivity_MembersInjector
    implements MembersInjector<ProfileEditActivity> {

  @Override
  public void injectMembers(final ProfileEditActivity instance) {
  }
}
