package de.ralmetra.app.android.business.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncManagerMeta_Factory implements Factory<SyncManagerMeta> {
  @Override
  public SyncManagerMeta get() {
    throw null;
  }
}
