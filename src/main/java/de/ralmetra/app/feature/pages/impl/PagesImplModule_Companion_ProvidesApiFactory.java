/*
 * Supplies PageWsApi to the dependency graph. get() takes an OkHttpClient from its provider and
 * hands it to the static providesApi. That method calls PagesImplModule.Companion.providesApi and
 * refuses a null result. create() only wraps a provider in a new factory.
 */
package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the PageWsApi binding from the PagesImplModule companion (providesApi); singleton
 * scope, no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PagesImplModule_Companion_ProvidesApiFactory implements Factory<PageWsApi> {
  /**
   * Held as a Provider so the client is looked up lazily, once per get() call.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public PagesImplModule_Companion_ProvidesApiFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final PageWsApi get() {
    // A new lookup on each call; any reuse of one PageWsApi instance comes from the singleton
    // scope the component applies.
    return providesApi(httpClientProvider.get());
  }

  public static PagesImplModule_Companion_ProvidesApiFactory create(Provider<OkHttpClient> httpClientProvider) {
    return new PagesImplModule_Companion_ProvidesApiFactory(httpClientProvider);
  }

  public static PageWsApi providesApi(OkHttpClient httpClient) {
    // Throws NullPointerException instead of passing a null api on to dependants.
    return Preconditions.checkNotNullFromProvides(PagesImplModule.Companion.providesApi(httpClient));
  }
}
