/*
 * Builds ShoppingCategoriesApi for the Dagger graph. The factory holds only the OkHttpClient
 * provider. get() resolves the client at call time and forwards it via
 * shoppingCategoriesApi$app_release to ApiModule.shoppingCategoriesApi, and that static helper is
 * usable without a factory instance. The Singleton metadata lets the component cache the result.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.content.api.ShoppingCategoriesApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ShoppingCategoriesApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<ShoppingCategoriesApi> {
  override fun get(): ShoppingCategoriesApi = `shoppingCategoriesApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_ShoppingCategoriesApi$app_releaseFactory` = `ApiModule_ShoppingCategoriesApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `shoppingCategoriesApi$app_release`(httpClient: OkHttpClient): ShoppingCategoriesApi =
        ApiModule.shoppingCategoriesApi(httpClient)
  }
}
