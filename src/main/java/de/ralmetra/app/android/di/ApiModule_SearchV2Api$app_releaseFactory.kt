package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.searchv2.SearchV2Api
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchV2Api$app_releaseFactory` : Factory<SearchV2Api> {
  override fun get(): SearchV2Api = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideSearchV2Api(httpClient: OkHttpClient): SearchV2Api =
        ApiModule.searchV2Api(httpClient)
  }
}
