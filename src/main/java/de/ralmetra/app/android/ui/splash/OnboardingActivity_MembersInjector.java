package de.ralmetra.app.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {

  @Override
  public void injectMembers(OnboardingActivity instance) {
    throw null;
  }
}
