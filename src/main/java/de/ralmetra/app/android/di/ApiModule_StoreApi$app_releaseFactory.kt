package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.store.api.StoreApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_StoreApi$app_releaseFactory` : Factory<StoreApi> {
  override fun get(): StoreApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideStoreApi(httpClient: OkHttpClient): StoreApi =
        ApiModule.storeApi(httpClient)
  }
}
