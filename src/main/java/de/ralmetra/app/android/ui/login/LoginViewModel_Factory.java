package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory the graph calls through get() when a LoginViewModel is requested.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  @Override
  public final LoginViewModel get() {
    throw null;
  }
}
