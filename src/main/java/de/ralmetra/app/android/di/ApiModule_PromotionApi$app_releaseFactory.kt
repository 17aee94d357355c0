package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.promotion.api.PromotionApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_PromotionApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<PromotionApi> {
  override fun get(): PromotionApi = providePromotionApi(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_PromotionApi$app_releaseFactory` = `ApiModule_PromotionApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun providePromotionApi(httpClient: OkHttpClient): PromotionApi =
        ApiModule.promotionApi(httpClient)
  }
}
