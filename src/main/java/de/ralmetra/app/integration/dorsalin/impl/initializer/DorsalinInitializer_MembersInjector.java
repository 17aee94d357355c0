package de.ralmetra.app.integration.dorsalin.impl.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DorsalinInitializer_MembersInjector implements MembersInjector<DorsalinInitializer> {
  /**
   * No members of DorsalinInitializer are injected; the instance is left untouched.
   */
  @Override
  public void injectMembers(DorsalinInitializer instance) {
  }
}
