package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.content.api.ProductsGroupApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ProductsGroupApi$app_releaseFactory` : Factory<ProductsGroupApi> {
  override fun get(): ProductsGroupApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideProductsGroupApi(httpClient: OkHttpClient): ProductsGroupApi =
        ApiModule.productsGroupApi(httpClient)
  }
}
