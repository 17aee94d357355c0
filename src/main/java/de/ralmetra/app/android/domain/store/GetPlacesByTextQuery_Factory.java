package de.ralmetra.app.android.domain.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetPlacesByTextQuery_Factory implements Factory<GetPlacesByTextQuery> {
  @Override
  public final GetPlacesByTextQuery get() {
    throw null;
  }
}
