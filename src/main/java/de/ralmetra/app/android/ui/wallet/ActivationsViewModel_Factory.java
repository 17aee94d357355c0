package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivationsViewModel_Factory implements Factory<ActivationsViewModel> {
  @Override
  public final ActivationsViewModel get() {
    throw null;
  }
}
