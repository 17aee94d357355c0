package de.ralmetra.app.android;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for MaintenanceAwareActivity; it declares no qualifier metadata.
 */
@QualifierMetadata({})
@DaggerGenerated
public final class MaintenanceAwareActivity_MembersInjector implements MembersInjector<MaintenanceAwareActivity> {
  @Override
  public void injectMembers(MaintenanceAwareActivity instance) {
    throw null;
  }
}
