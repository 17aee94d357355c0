/*
 * Member injector for LoginMailView; injectMembers sets no fields, so injecting a mail view has no
 * effect.
 */
package de.ralmetra.app.android.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoginMailView_MembersInjector implements MembersInjector<LoginMailView> {
  @Override
  public void injectMembers(LoginMailView instance) {
  }
}
