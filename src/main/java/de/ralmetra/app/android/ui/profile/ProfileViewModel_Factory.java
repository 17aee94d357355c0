package de.ralmetra.app.android.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory declared for ProfileViewModel. It holds no dependencies to pass on.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  @Override
  public ProfileViewModel get() {
    throw null;
  }
}
