/*
 * Dagger members injector for StoreSearchActivity; its injectMembers sets no field on the instance
 * it receives.
 */
package de.ralmetra.app.android.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StoreSearchActivity_MembersInjector implements MembersInjector<StoreSearchActivity> {
  @Override
  public void injectMembers(StoreSearchActivity instance) {
  }
}
