/*
 * Builds ProductsGroupApi for the Dagger graph. create() stores the provider without resolving it,
 * and get() resolves the OkHttpClient and forwards it via productsGroupApi$app_release to
 * ApiModule.productsGroupApi. The recorded Singleton scope lets the component keep the first
 * instance.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.content.api.ProductsGroupApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ProductsGroupApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<ProductsGroupApi> {
  override fun get(): ProductsGroupApi = `productsGroupApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_ProductsGroupApi$app_releaseFactory` = `ApiModule_ProductsGroupApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `productsGroupApi$app_release`(httpClient: OkHttpClient): ProductsGroupApi =
        ApiModule.productsGroupApi(httpClient)
  }
}
