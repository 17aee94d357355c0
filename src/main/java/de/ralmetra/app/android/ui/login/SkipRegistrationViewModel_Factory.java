package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkipRegistrationViewModel_Factory implements Factory<SkipRegistrationViewModel> {
  @Override
  public final SkipRegistrationViewModel get() {
    throw null;
  }
}
