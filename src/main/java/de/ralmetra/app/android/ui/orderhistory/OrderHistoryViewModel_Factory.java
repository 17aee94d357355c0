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
public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  @Override
  public final OrderHistoryViewModel get() {
    throw null;
  }
}
