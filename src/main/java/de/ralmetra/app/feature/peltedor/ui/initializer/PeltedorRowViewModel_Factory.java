package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PeltedorRowViewModel, carrying Dagger's qualifier and scope metadata
 * annotations.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PeltedorRowViewModel_Factory implements Factory<PeltedorRowViewModel> {
  @Override
  public PeltedorRowViewModel get() {
    throw null;
  }
}
