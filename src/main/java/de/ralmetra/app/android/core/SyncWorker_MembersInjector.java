/*
 * Dagger members injector for SyncWorker whose injectMembers leaves every field unchanged.
 */
package de.ralmetra.app.android.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  @Override
  public void injectMembers(SyncWorker instance) {
  }

}
