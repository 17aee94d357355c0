package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the coupons filter view model. It holds no providers, so it takes no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponsFilterDialogViewModel_Factory implements Factory<CouponsFilterDialogViewModel> {
  @Override
  public final CouponsFilterDialogViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
