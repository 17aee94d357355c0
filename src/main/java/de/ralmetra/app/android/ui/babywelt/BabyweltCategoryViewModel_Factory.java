package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyweltCategoryViewModel_Factory implements Factory<BabyweltCategoryViewModel> {
  @Override
  public final BabyweltCategoryViewModel get() {
    throw null;
  }
}
