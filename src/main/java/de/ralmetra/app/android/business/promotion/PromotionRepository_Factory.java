package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a PromotionRepository via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  @Override
  public PromotionRepository get() {
    throw null;
  }
}
