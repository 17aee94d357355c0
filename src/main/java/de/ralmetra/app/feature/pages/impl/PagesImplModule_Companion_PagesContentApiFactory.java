package de.ralmetra.app.feature.pages.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PagesImplModule_Companion_PagesContentApiFactory implements Factory<de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi> {
  private final Provider<okhttp3.OkHttpClient> httpClientProvider;

  private PagesImplModule_Companion_PagesContentApiFactory(Provider<okhttp3.OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi get() {
    return pagesContentApi(httpClientProvider.get());
  }

  public static PagesImplModule_Companion_PagesContentApiFactory create(Provider<okhttp3.OkHttpClient> httpClientProvider) {
    return new PagesImplModule_Companion_PagesContentApiFactory(httpClientProvider);
  }

  public static de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi pagesContentApi(okhttp3.OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.feature.pages.impl.PagesImplModule.Companion.pagesContentApi(httpClient));
  }
}
