/*
 * Supplies SearchByUrlApi to the Dagger graph. create() just wraps the OkHttpClient provider;
 * get() resolves the client and delegates through searchByUrlApi$app_release to
 * ApiModule.searchByUrlApi. The Singleton scope metadata lets the component reuse the first
 * instance instead of calling get() again.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.SearchByUrlApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchByUrlApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<SearchByUrlApi> {
  override fun get(): SearchByUrlApi = `searchByUrlApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_SearchByUrlApi$app_releaseFactory` = `ApiModule_SearchByUrlApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `searchByUrlApi$app_release`(httpClient: OkHttpClient): SearchByUrlApi =
        ApiModule.searchByUrlApi(httpClient)
  }
}
