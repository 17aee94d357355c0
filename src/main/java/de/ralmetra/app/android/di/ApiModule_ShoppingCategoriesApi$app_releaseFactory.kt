package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.content.api.ShoppingCategoriesApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ShoppingCategoriesApi$app_releaseFactory` : Factory<ShoppingCategoriesApi> {
  override fun get(): ShoppingCategoriesApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideShoppingCategoriesApi(httpClient: OkHttpClient): ShoppingCategoriesApi =
        ApiModule.shoppingCategoriesApi(httpClient)
  }
}
