package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  @Override
  public HomeRepositoryImpl get() {
    throw null;
  }
}
