package de.ralmetra.app.android.ui.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields, so it holds no injection state.
 */
@DaggerGenerated
@QualifierMetadata
public final class ConsentInitializer_MembersInjector implements MembersInjector<ConsentInitializer> {
  @Override
  public void injectMembers(ConsentInitializer instance) {
  }
}
