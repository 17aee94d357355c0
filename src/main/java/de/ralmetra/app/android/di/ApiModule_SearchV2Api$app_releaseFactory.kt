/*
 * Dagger factory for SearchV2Api. get() resolves the OkHttpClient only when called and passes it
 * through the static helper into ApiModule.searchV2Api. Because the binding is recorded as
 * Singleton, the component normally keeps the first result rather than rebuilding it.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.searchv2.SearchV2Api
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchV2Api$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<SearchV2Api> {
  override fun get(): SearchV2Api = `searchV2Api$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_SearchV2Api$app_releaseFactory` = `ApiModule_SearchV2Api$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `searchV2Api$app_release`(httpClient: OkHttpClient): SearchV2Api =
        ApiModule.searchV2Api(httpClient)
  }
}
