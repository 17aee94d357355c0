package de.ralmetra.app.android.ui.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory type registered for PurchasesViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchasesViewModel_Factory implements Factory<PurchasesViewModel> {
  @Override
  public final PurchasesViewModel get() {
    throw null;
  }
}
