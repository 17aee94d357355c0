package de.ralmetra.app.android.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingController_Factory implements Factory<OnboardingController> {
  @Override
  public final OnboardingController get() {
    throw null;
  }
}
