package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.promotion.api.PromotionApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_PromotionApi$app_releaseFactory` : Factory<PromotionApi> {
  override fun get(): PromotionApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providePromotionApi(httpClient: OkHttpClient): PromotionApi =
        ApiModule.promotionApi(httpClient)
  }
}
