package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a PromotionDataStorage via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionDataStorage_Factory implements Factory<PromotionDataStorage> {
  @Override
  public PromotionDataStorage get() {
    throw null;
  }
}
