package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.SearchByUrlApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_SearchByUrlApi$app_releaseFactory` : Factory<SearchByUrlApi> {
  override fun get(): SearchByUrlApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideSearchByUrlApi(httpClient: OkHttpClient): SearchByUrlApi =
        ApiModule.searchByUrlApi(httpClient)
  }
}
