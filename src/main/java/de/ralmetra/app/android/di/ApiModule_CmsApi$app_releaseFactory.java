package de.ralmetra.app.android.di;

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
public final class ApiModule_CmsApi$app_releaseFactory implements Factory<de.ralmetra.app.web.landingpage.api.CMSApi> {
  private final Provider<okhttp3.OkHttpClient> httpClientProvider;

  private ApiModule_CmsApi$app_releaseFactory(Provider<okhttp3.OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public de.ralmetra.app.web.landingpage.api.CMSApi get() {
    return cmsApi$app_release(httpClientProvider.get());
  }

  public static ApiModule_CmsApi$app_releaseFactory create(Provider<okhttp3.OkHttpClient> httpClientProvider) {
    return new ApiModule_CmsApi$app_releaseFactory(httpClientProvider);
  }

  public static de.ralmetra.app.web.landingpage.api.CMSApi cmsApi$app_release(okhttp3.OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.android.di.ApiModule.INSTANCE.cmsApi$app_release(httpClient));
  }
}
