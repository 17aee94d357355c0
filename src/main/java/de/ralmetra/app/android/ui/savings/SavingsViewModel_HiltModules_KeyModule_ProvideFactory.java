package de.ralmetra.app.android.ui.savings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Keeps no state; every call returns the same Boolean.TRUE.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
