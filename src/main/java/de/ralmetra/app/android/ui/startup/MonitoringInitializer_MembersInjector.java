package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields, so it holds no injection state.
 */
@DaggerGenerated
@QualifierMetadata
public final class MonitoringInitializer_MembersInjector implements MembersInjector<MonitoringInitializer> {
  @Override
  public void injectMembers(MonitoringInitializer instance) {
  }
}
