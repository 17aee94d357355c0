package de.ralmetra.app.android.ui.orderhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryParcelsViewModel_Factory implements Factory<OrderHistoryParcelsViewModel> {
  @Override
  public final OrderHistoryParcelsViewModel get() {
    throw null;
  }
}
