/*
 * Holds the view model's fully qualified name as the lazy class key for BindsModule.binds;
 * keepFieldType exists only to reference the view model type.
 */
package de.ralmetra.app.android.ui.product.reviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProductReviewsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.product.reviews.ProductReviewsViewModel";
}
