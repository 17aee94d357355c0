package de.ralmetra.app.android.ui.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory whose get() is declared to supply a GetStockInStoreMediator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStockInStoreMediator_Factory implements Factory<GetStockInStoreMediator> {
  @Override
  public final GetStockInStoreMediator get() {
    throw null;
  }
}
