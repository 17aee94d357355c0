/*
 * Singleton-scoped Dagger factory for ProductApi. The constructor only keeps the OkHttpClient
 * provider; each get() resolves the client at that moment and hands it to ApiModule.productApi
 * through the static helper, which other generated code can also call directly.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.product.api.ProductApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ProductApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<ProductApi> {
  override fun get(): ProductApi = `productApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_ProductApi$app_releaseFactory` = `ApiModule_ProductApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `productApi$app_release`(httpClient: OkHttpClient): ProductApi =
        ApiModule.productApi(httpClient)
  }
}
