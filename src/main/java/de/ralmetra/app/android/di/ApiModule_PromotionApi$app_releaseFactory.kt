/*
 * Dagger factory for PromotionApi. get() resolves the OkHttpClient only when it is called and
 * routes it through the static helper into ApiModule.promotionApi. Because the binding is marked
 * Singleton, the component normally keeps the first result.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.promotion.api.PromotionApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_PromotionApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<PromotionApi> {
  override fun get(): PromotionApi = `promotionApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_PromotionApi$app_releaseFactory` = `ApiModule_PromotionApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `promotionApi$app_release`(httpClient: OkHttpClient): PromotionApi =
        ApiModule.promotionApi(httpClient)
  }
}
