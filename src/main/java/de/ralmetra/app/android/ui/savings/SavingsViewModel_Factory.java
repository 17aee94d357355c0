package de.ralmetra.app.android.ui.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory type for SavingsViewModel, implementing get() from dagger.internal.Factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsViewModel_Factory implements Factory<SavingsViewModel> {
  @Override
  public SavingsViewModel get() {
    throw null;
  }
}
