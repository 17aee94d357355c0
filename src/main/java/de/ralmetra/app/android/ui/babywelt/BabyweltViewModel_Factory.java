package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyweltViewModel_Factory implements Factory<BabyweltViewModel> {
  @Override
  public BabyweltViewModel get() {
    throw null;
  }
}
