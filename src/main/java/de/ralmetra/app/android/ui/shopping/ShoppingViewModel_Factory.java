package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound for ShoppingViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingViewModel_Factory implements Factory<ShoppingViewModel> {
  @Override
  public final ShoppingViewModel get() {
    throw null;
  }
}
