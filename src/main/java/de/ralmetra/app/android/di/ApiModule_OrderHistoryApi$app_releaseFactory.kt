package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.orderhistoryapi.OrderHistoryApiApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_OrderHistoryApi$app_releaseFactory` : Factory<OrderHistoryApiApi> {
  override fun get(): OrderHistoryApiApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideOrderHistoryApi(httpClient: OkHttpClient): OrderHistoryApiApi =
        ApiModule.orderHistoryApi(httpClient)
  }
}
