package de.ralmetra.app.android.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  @Override
  public final OnboardingViewModel get() {
    throw null;
  }
}
