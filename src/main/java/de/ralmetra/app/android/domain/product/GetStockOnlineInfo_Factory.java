package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetStockOnlineInfo; the scope and qualifier metadata
 * are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStockOnlineInfo_Factory implements Factory<GetStockOnlineInfo> {
  @Override
  public final GetStockOnlineInfo get() {
    throw null;
  }
}
