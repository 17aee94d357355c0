/*
 * Extends the generic Storage for PromotionV2 with lookups by one or many codes, by type and by
 * product id, and with removal of all promotions of one type; findByCode may return null, while
 * the list lookups are declared non-null.
 */
package de.ralmetra.app.android.business.persistence.promotion;

import de.ralmetra.app.android.business.persistence.Storage;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromotionStorage extends Storage<PromotionV2> {

  @Nullable
  PromotionV2 findByCode(@NotNull String code);

  @NotNull
  List<PromotionV2> findAllByCodes(@NotNull Collection<String> codes);

  void deleteByType(int type);

  @NotNull
  List<PromotionV2> findByType(int type);

  @NotNull
  List<PromotionV2> findByProductId(long productId);
}
