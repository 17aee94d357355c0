/*
 * Implements Dagger's member-injection contract for EditAddressActivity, but injectMembers has an
 * empty body, so no activity fields are set through it.
 */
package de.ralmetra.app.android.profile.address;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  @Override
  public void injectMembers(EditAddressActivity instance) {
  }
}
