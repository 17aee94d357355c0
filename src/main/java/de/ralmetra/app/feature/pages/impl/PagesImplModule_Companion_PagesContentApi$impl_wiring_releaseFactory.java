package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi;

/**
 * Dagger factory for the PersonalisedContentApi binding from the PagesImplModule companion; its
 * metadata records no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesImplModule_Companion_PagesContentApi$impl_wiring_releaseFactory implements Factory<PersonalisedContentApi> {
  @Override
  public final PersonalisedContentApi get() {
    throw null;
  }
}
