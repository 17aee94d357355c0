/*
 * Dagger members injector for StoresActivity; its injectMembers sets no field on the instance it
 * receives.
 */
package de.ralmetra.app.android.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StoresActivity_MembersInjector implements MembersInjector<StoresActivity> {
  @Override
  public void injectMembers(StoresActivity instance) {
  }
}
