/*
 * Builds the PersonalisedContentApi for dependency injection from an OkHttpClient. get() asks the
 * stored provider for a client and passes it to the static pagesContentApi. That method calls
 * PagesImplModule.Companion.pagesContentApi and rejects a null result. Component code obtains the
 * factory through create().
 */
package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the PersonalisedContentApi binding from the PagesImplModule companion
 * (pagesContentApi); singleton scope, no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PagesImplModule_Companion_PagesContentApi$impl_wiring_releaseFactory implements Factory<PersonalisedContentApi> {
  /**
   * A Provider rather than a client, so the client is resolved only when get() runs.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public PagesImplModule_Companion_PagesContentApi$impl_wiring_releaseFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final PersonalisedContentApi get() {
    // This asks the provider on every call and keeps nothing; the singleton scope recorded in
    // ScopeMetadata is applied by the component, not here.
    return pagesContentApi(httpClientProvider.get());
  }

  public static PagesImplModule_Companion_PagesContentApi$impl_wiring_releaseFactory create(Provider<OkHttpClient> httpClientProvider) {
    return new PagesImplModule_Companion_PagesContentApi$impl_wiring_releaseFactory(httpClientProvider);
  }

  public static PersonalisedContentApi pagesContentApi(OkHttpClient httpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // dependants never receive a null api.
    return Preconditions.checkNotNullFromProvides(PagesImplModule.Companion.pagesContentApi(httpClient));
  }
}
