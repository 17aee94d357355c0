package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppIconBadgeUpdater_Factory implements Factory<AppIconBadgeUpdater> {
  @Override
  public AppIconBadgeUpdater get() {
    throw null;
  }
}
