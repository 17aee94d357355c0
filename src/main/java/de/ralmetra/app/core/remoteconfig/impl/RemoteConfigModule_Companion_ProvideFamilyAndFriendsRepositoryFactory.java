package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory supplying RsmFamilyAndFriendsRepository from RemoteConfigModule's
 * companion provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideFamilyAndFriendsRepositoryFactory implements Factory<RsmFamilyAndFriendsRepository> {
  @Override
  public final RsmFamilyAndFriendsRepository get() {
    throw null;
  }
}
