package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  @Override
  public final NewPasswordViewModel get() {
    throw null;
  }
}
