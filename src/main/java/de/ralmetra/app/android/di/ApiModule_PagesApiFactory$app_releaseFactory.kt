/*
 * Unscoped Dagger factory entry for PagesApiFactory. Its companion helper builds a fresh
 * HttpClientApiFactory around whichever OkHttpClient it is given, keeping no state between calls.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.feature.pages.impl.PagesApiFactory
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_PagesApiFactory$app_releaseFactory` : Factory<PagesApiFactory> {
  override fun get(): PagesApiFactory = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providePagesApi(httpClient: OkHttpClient): HttpClientApiFactory =
        HttpClientApiFactory(httpClient)
  }
}
