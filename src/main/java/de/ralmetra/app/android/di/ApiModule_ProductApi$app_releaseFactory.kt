package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.product.api.ProductApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ProductApi$app_releaseFactory` : Factory<ProductApi> {
  override fun get(): ProductApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideProductApi(httpClient: OkHttpClient): ProductApi =
        ApiModule.productApi(httpClient)
  }
}
