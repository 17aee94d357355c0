package de.ralmetra.app.android.business.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WearableSync_Factory implements Factory<WearableSync> {
  @Override
  public WearableSync get() {
    throw null;
  }
}
