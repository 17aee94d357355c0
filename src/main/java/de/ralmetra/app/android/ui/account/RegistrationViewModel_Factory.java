package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The factory through which Dagger obtains RegistrationViewModel instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  @Override
  public RegistrationViewModel get() {
    throw null;
  }
}
