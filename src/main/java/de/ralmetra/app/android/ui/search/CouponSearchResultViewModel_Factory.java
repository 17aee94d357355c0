package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponSearchResultViewModel_Factory implements Factory<CouponSearchResultViewModel> {
  @Override
  public final CouponSearchResultViewModel get() {
    throw null;
  }
}
