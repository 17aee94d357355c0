package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that generated code calls to obtain GetPromotionCatalog instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPromotionCatalog_Factory implements Factory<GetPromotionCatalog> {
  @Override
  public GetPromotionCatalog get() {
    throw null;
  }
}
