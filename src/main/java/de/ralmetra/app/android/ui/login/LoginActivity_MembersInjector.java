package de.ralmetra.app.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * No LoginActivity fields are assigned by this injector.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
  }
}
