package de.ralmetra.app.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {

  @Override
  public void injectMembers(SplashScreen instance) {
    throw null;
  }
}
