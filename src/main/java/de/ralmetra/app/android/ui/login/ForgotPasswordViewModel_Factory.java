package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory the graph calls through get() when a ForgotPasswordViewModel is requested.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  @Override
  public final ForgotPasswordViewModel get() {
    throw null;
  }
}
