/*
 * Dagger members injector for RegistrationActivity; its injectMembers leaves the instance
 * unchanged and sets none of the @Inject fields.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  @Override
  public void injectMembers(RegistrationActivity instance) {
  }
}
