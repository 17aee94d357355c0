/*
 * Singleton-scoped Dagger factory for SearchApi. Only the provider is held, so the OkHttpClient is
 * resolved each time get() runs and passed via the static helper to ApiModule.searchApi. The
 * component's scope handling normally makes that happen once.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.search.SearchApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<SearchApi> {
  override fun get(): SearchApi = `searchApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_SearchApi$app_releaseFactory` = `ApiModule_SearchApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `searchApi$app_release`(httpClient: OkHttpClient): SearchApi =
        ApiModule.searchApi(httpClient)
  }
}
