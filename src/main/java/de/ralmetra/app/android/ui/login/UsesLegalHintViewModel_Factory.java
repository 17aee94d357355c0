package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsesLegalHintViewModel_Factory implements Factory<UsesLegalHintViewModel> {
  @Override
  public final UsesLegalHintViewModel get() {
    throw null;
  }
}
