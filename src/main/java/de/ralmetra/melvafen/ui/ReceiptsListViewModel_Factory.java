package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type generated for ReceiptsListViewModel next to its Hilt modules.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReceiptsListViewModel_Factory implements Factory<ReceiptsListViewModel> {
  @Override
  public ReceiptsListViewModel get() {
    throw null;
  }
}
