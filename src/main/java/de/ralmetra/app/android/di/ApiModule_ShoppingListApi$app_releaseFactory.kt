/*
 * Dagger factory whose get() yields a ShoppingListWebApi. It resolves the OkHttpClient from the
 * stored provider and hands it through the static helper to ApiModule.shoppingListApi.
 * Construction via create() resolves nothing, and the Singleton scope lets the component keep the
 * first instance.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ShoppingListApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<ShoppingListWebApi> {
  override fun get(): ShoppingListWebApi = `shoppingListApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_ShoppingListApi$app_releaseFactory` = `ApiModule_ShoppingListApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `shoppingListApi$app_release`(httpClient: OkHttpClient): ShoppingListWebApi =
        ApiModule.shoppingListApi(httpClient)
  }
}
