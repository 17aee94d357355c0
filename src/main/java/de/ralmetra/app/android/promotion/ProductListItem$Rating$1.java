package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.dao.model.PromotionV2;

/**
 * A {@link ProductListItem.Rating} backed by a {@link PromotionV2}; missing values are reported as zero.
 */
class ProductListItem$Rating$1 implements ProductListItem.Rating {

  final PromotionV2 promotion;

  ProductListItem$Rating$1(PromotionV2 promotion) {
    this.promotion = promotion;
  }

  @Override
  public float getAverage() {
    // The cast unboxes the defaulted value; without orElse, a null average would throw
    // NullPointerException here.
    return (Float) Optional.ofNullable(promotion.getAverage())
      .orElse(0.0F);
  }

  @Override
  public int getNumberOfRatings() {
    return (Integer) Optional.ofNullable(promotion.getNumberOfRatings())
      .orElse(0);
  }
}
