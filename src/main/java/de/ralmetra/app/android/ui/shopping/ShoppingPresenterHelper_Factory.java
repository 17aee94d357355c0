package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound for ShoppingPresenterHelper, with scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingPresenterHelper_Factory implements Factory<ShoppingPresenterHelper> {
  @Override
  public final ShoppingPresenterHelper get() {
    throw null;
  }
}
