package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PageViewModel; its metadata records no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageViewModel_Factory implements Factory<PageViewModel> {
  @Override
  public final PageViewModel get() {
    throw null;
  }
}
