package de.ralmetra.app.android.domain.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetAssignedProductEansForGroup, as the scope and
 * qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAssignedProductEansForGroup_Factory implements Factory<GetAssignedProductEansForGroup> {
  @Override
  public final GetAssignedProductEansForGroup get() {
    throw null;
  }
}
