/*
 * Dagger factory for OrderHistoryApiApi: get() takes an OkHttpClient from the stored provider and
 * passes it through the static helper to ApiModule.orderHistoryApi. create() only stores the
 * provider, so the client is resolved when get() runs, and the Singleton scope metadata lets the
 * component cache the result.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.orderhistoryapi.OrderHistoryApiApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_OrderHistoryApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<OrderHistoryApiApi> {
  override fun get(): OrderHistoryApiApi = `orderHistoryApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_OrderHistoryApi$app_releaseFactory` = `ApiModule_OrderHistoryApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `orderHistoryApi$app_release`(httpClient: OkHttpClient): OrderHistoryApiApi =
        ApiModule.orderHistoryApi(httpClient)
  }
}
