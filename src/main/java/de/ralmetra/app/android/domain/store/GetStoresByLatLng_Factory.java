package de.ralmetra.app.android.domain.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetStoresByLatLng_Factory implements Factory<GetStoresByLatLng> {
  @Override
  public final GetStoresByLatLng get() {
    throw null;
  }
}
