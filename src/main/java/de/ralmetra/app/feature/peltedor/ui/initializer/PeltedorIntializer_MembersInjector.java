package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PeltedorIntializer_MembersInjector implements MembersInjector<PeltedorIntializer> {
  /**
   * No members of PeltedorIntializer are injected; the instance is left untouched.
   */
  @Override
  public void injectMembers(PeltedorIntializer instance) {
  }
}
