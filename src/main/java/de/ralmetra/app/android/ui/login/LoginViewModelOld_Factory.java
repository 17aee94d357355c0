package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory the graph calls through get() when a LoginViewModelOld is requested.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModelOld_Factory implements Factory<LoginViewModelOld> {
  @Override
  public final LoginViewModelOld get() {
    throw null;
  }
}
