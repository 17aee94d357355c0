package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.search.SearchApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchApi$app_releaseFactory` : Factory<SearchApi> {
  override fun get(): SearchApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideSearchApi(httpClient: OkHttpClient): SearchApi =
        ApiModule.searchApi(httpClient)
  }
}
