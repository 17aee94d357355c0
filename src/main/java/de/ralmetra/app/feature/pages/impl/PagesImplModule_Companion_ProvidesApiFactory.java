package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi;

/**
 * Dagger factory for the PageWsApi binding from the PagesImplModule companion; no scope or
 * qualifier is recorded.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesImplModule_Companion_ProvidesApiFactory implements Factory<PageWsApi> {
  @Override
  public final PageWsApi get() {
    throw null;
  }
}
