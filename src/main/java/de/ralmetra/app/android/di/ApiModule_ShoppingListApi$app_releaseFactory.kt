package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_ShoppingListApi$app_releaseFactory` : Factory<ShoppingListWebApi> {
  override fun get(): ShoppingListWebApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideShoppingListApi(httpClient: OkHttpClient): ShoppingListWebApi =
        ApiModule.shoppingListApi(httpClient)
  }
}
