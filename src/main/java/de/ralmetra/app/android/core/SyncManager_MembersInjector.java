/*
 * Dagger members injector for SyncManager; injectMembers assigns no fields, so dependencies arrive
 * through the constructor.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncManager_MembersInjector implements MembersInjector<SyncManager> {
  @Override
  public void injectMembers(SyncManager instance) {
  }

}
