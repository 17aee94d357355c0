/*
 * Dagger subcomponent under LoginScope that injects the login activity, mail view and password
 * view; its builder takes no arguments.
 */
package de.ralmetra.app.android.login;

import dagger.Subcomponent;

@LoginScope
@Subcomponent
public interface LoginComponent {
  void injectActivity(LoginActivity activity);

  void injectMailView(LoginMailView mailView);

  void injectPasswordView(LoginPasswordView passwordView);

  @Subcomponent.Builder
  interface Builder {
    LoginComponent build();
  }
}
