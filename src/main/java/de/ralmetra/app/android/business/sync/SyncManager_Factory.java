package de.ralmetra.app.android.business.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncManager_Factory implements Factory<SyncManager> {
  @Override
  public SyncManager get() {
    throw null;
  }
}
