package de.ralmetra.app.business.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory through which the component obtains AppIconBadgeHandler instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppIconBadgeHandler_Factory implements Factory<AppIconBadgeHandler> {
  @Override
  public final AppIconBadgeHandler get() {
    throw null;
  }
}
