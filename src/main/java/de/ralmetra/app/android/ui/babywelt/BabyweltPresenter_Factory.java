package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for BabyweltPresenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BabyweltPresenter_Factory implements Factory<BabyweltPresenter> {
  @Override
  public BabyweltPresenter get() {
    throw null;
  }
}
